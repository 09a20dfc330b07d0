/*
 * Base for an ad load request that also acts as the open callback for the same ad config, holding
 * the loaded ad and routing queue status updates into postStatus.
 */
package com.vellafen.apiimpl.ad.load;

import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.apiimpl.ad.callback.OpenCallback;
import com.vellafen.apiimpl.ad.view.AdParamWrap;
import com.vellafen.apiimpl.ad.view.AdStatus;

public abstract class BaseAdLoad extends OpenCallback implements IAdLoad {

    private AdParamWrap loadedAd;

    public BaseAdLoad(AdConfigItem data) {
        // The callback name is read from the config, so data must not be null here.
        super(data.getName());
    }

    public abstract AdConfigItem getData();


    public AdParamWrap getLoadedAd() {
        return loadedAd;
    }

    public void setLoadedAd(AdParamWrap loadedAd) {
        this.loadedAd = loadedAd;
    }


    public void refresh() {
        // Only the timer is stopped here; CachedAdLoad adds its own removal from the queue.
        cancelTimer();
    }

    @Override
    public void setAdStatus(AdStatus adStatus, String desc) {
        // Statuses set by the queues go through the same postStatus path as the ad's own
        // callbacks.
        postStatus(adStatus, desc);
    }

    @Override
    public AdConfigItem getAdData() {
        return getData();
    }

    @Override
    public void onTimeout() {
        // The parent's timeout handling posts ERROR once.
        super.onTimeout();
    }
}
