/*
 * Sets the contract for an ad backend: load an ad by name, show an AdItem in a host with results
 * sent to a callback, show by name, and switch debug mode. AdManager both implements and delegates
 * to it.
 */
package com.vellafen.api.adcore;

import com.vellafen.api.ad.host.AdHost;
import com.vellafen.api.ad.host.NativeAd;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.util.Callback2;

public interface AdApi {


    /**
     * @param consumer 加载广告的回调
     */
    boolean loadAd(String name,
                   Callback2<AdLoadResult<AdItem>> consumer);

    /**
     * @param item         广告item
     * @param iAdContainer 广告容器
     */
    NativeAd showAd(
            AdItem item,
            AdHost iAdContainer,
            Callback2<AdLoadResult<AdItem>> consumer);

    boolean showByName(String name);

    boolean setDebug(boolean debug);

}
