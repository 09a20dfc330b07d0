/*
 * Reports the progress of one ad load as a series of statuses, starting a timeout timer as soon as
 * it is built and cancelling it in onLoadEnd. AdRouter load callbacks are logged with the elapsed
 * time and mapped to LOADING, LOAD_SUCCESS, LOAD_FAILED and LOAD_END. A successful load whose
 * config is cache-ready is also stored in AdCacheManager under the config's strategy, so a later
 * request can take it from there.
 */
package com.vellafen.apiimpl.ad.callback;

import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.log.LogHelper;
import com.vellafen.apiimpl.ad.helper.AdHelper;
import com.vellafen.apiimpl.ad.cache.AdCacheManager;
import com.vellafen.apiimpl.ad.view.AdParamWrap;
import com.vellafen.apiimpl.ad.view.AdStatus;
import com.brilavan.ad.common.AdError;
import com.brilavan.ad.common.AdRouter;
import com.brilavan.ad.common.AdItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 加载回调
 */
public class LoadCallback extends AdCallback implements AdRouter.AdLoadListener {

    private final AdConfigItem adData;
    private final long timeoutMs;
    private final String tag;

    public LoadCallback(AdConfigItem adData, long timeoutMs, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, the passed timeout is ignored and 30000 is used; LoadListener
        // passes 0 with mask 2, so its timer gets 30000.
        this(adData, (mask & 2) != 0 ? 30000L : timeoutMs);
    }

    public LoadCallback(AdConfigItem adData, long timeoutMs) {
        super();
        this.adData = adData;
        this.timeoutMs = timeoutMs;
        tag = "LoadCallback[" + adData.getType() + "]";
        // The timer is armed during construction, so it runs even if AdRouter never calls back;
        // onLoadEnd is where it is cancelled.
        startTimer(this.timeoutMs);
    }

    @Override
    public void onError(AdError error) {
        LogHelper.d(LogHelper.INSTANCE, tag, "onError: error:" + (error == null ? null : error.getDesc()), null, 4, null);
    }

    @Override
    public void onFailed(AdItem adItem, AdError adError) {
        LogHelper.d(LogHelper.INSTANCE, tag, "onLoadError: param:" + AdHelper.INSTANCE.describeAdParam(adItem) + " adError:" + (adError == null ? null : adError.getDesc()), null, 4, null);
    }

    @Override
    public void onLoadStart() {
        LogHelper.d(LogHelper.INSTANCE, tag, "onLoading: [" + getElapsedTime() + "ms]", null, 4, null);
        AdCallback.postStatusDefault(this, AdStatus.LOADING, null, 2, null);
    }

    /**
     * 广告已加载
     */
    @Override
    public void onShown(AdItem adItem) {
        LogHelper.d(LogHelper.INSTANCE, tag, "onLoaded: [" + getElapsedTime() + "ms] ", null, 4, null);
        // Caching needs both a non-null item and a cache-ready config; without them the item is
        // not kept, yet LOAD_SUCCESS below is still posted.
        if (adItem != null && AdHelper.INSTANCE.isCacheReady(adData)) {
            AdHelper.INSTANCE.forceStatus(adItem, AdStatus.SHOW_SUCCESS);
            AdParamWrap wrap = new AdParamWrap(adData, adItem);
            AdCacheManager.Companion.getInstance().addCache(adData.getStrategy(), wrap);
        }
        AdCallback.postStatusDefault(this, AdStatus.LOAD_SUCCESS, null, 2, null);
    }

    /**
     * 加载超时
     */
    @Override
    public void onTimeout() {
        LogHelper.d(LogHelper.INSTANCE, tag, "timeout: 加载超时", null, 4, null);
        // LOAD_FAILED goes out before LOAD_END, so a listener that moves on at LOAD_END, such as
        // LoadListener, has already seen the failure; the timer is not cancelled here.
        postStatus(AdStatus.LOAD_FAILED, "加载超时");
        AdCallback.postStatusDefault(this, AdStatus.LOAD_END, null, 2, null);
    }

    /**
     * 广告加载结束
     */
    @Override
    public void onLoadEnd() {
        LogHelper.d(LogHelper.INSTANCE, tag, "onLoadEnd: [" + getElapsedTime() + "ms]", null, 4, null);
        // A load that ends without a loaded ad is turned into LOAD_FAILED, so that ending still
        // reports a failure before LOAD_END.
        if (!isLoaded()) {
            AdCallback.postStatusDefault(this, AdStatus.LOAD_FAILED, null, 2, null);
        }
        AdCallback.postStatusDefault(this, AdStatus.LOAD_END, null, 2, null);
        cancelTimer();
    }
}
