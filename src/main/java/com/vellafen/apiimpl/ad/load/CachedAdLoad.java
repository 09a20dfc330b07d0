/*
 * Load request that is queued in AllAdLoadQueue and, once its load succeeds, takes the ad from
 * AdCacheManager instead of using the load result directly. enqueue arms a timer from the item's
 * timeout and adds the request to the pending pool with enqueueBack. Every status except
 * LOAD_SUCCESS goes straight to the consumer; LOAD_SUCCESS triggers a cache lookup that reports
 * LOAD_SUCCESS or ERROR in its place.
 */
package com.vellafen.apiimpl.ad.load;

import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.util.BiCallback;
import com.vellafen.apiimpl.ad.helper.AdHelper;
import com.vellafen.apiimpl.ad.cache.AdCacheManager;
import com.vellafen.apiimpl.ad.queue.AllAdLoadQueue;
import com.vellafen.apiimpl.ad.view.AdParamWrap;
import com.vellafen.apiimpl.ad.view.AdStatus;

/**
 * 加入加载队列，加载成功后从缓存中取出广告
 */
public final class CachedAdLoad extends BaseAdLoad {

    private final AdItem item;
    private final AdConfigItem data;
    private final BiCallback<AdStatus, String> consumer;

    public CachedAdLoad(AdItem item, AdConfigItem data, BiCallback<AdStatus, String> consumer2) {
        super(data);
        this.item = item;
        this.data = data;
        this.consumer = consumer2;
    }


    @Override
    public void refresh() {
        super.refresh();
        cancelTimer();
        AllAdLoadQueue.Companion.getInstance().remove(this);
    }

    @Override
    public AdConfigItem getData() {
        return this.data;
    }

    @Override
    public void setLoadedAd(AdParamWrap adParamWrap) {
        super.setLoadedAd(adParamWrap);
        if (adParamWrap != null) {
            // The timer only matters until an ad is held; setting null leaves it running.
            cancelTimer();
        }
    }

    public final void enqueue() {
        // The timer starts before the request enters the queue, so time spent waiting counts
        // toward the timeout.
        startTimer(item.getTimeout());
        AllAdLoadQueue.Companion.getInstance().enqueueBack(this);
    }


    @Override
    public void onStatus(AdStatus adStatus, String desc) {
        if (adStatus == AdStatus.LOAD_SUCCESS) {
            // The consumer never sees the raw LOAD_SUCCESS; loadFromCache decides what it
            // receives.
            loadFromCache();
        } else {
            consumer.accept(adStatus, desc);
        }
    }


    /**是否从缓存中获取到广告*/
    private boolean loadFromCache() {
        String desc;
        AdParamWrap wrap;
        if (!AdCacheManager.Companion.getInstance().isCache(getData())) {
            desc = "获取缓存失败";
            wrap = null;
        } else {
            desc = "";
            // A cache-ready config takes a stored wrap from the strategy's cache, which may be
            // null; otherwise a wrap is built from the config with no ad item.
            if (AdHelper.INSTANCE.isCacheReady(getData())) {
                wrap = AdCacheManager.Companion.getInstance().pollCache(getData().getStrategy());
            } else {
                wrap = new AdParamWrap(getData(), null, 2, null);
            }
            if (wrap == null) {
                desc = "获取广告源失败";
            } else {
                setLoadedAd(wrap);
            }
        }
        // Example: not cached gives ERROR with "获取缓存失败"; cached but pollCache returning null gives
        // ERROR with "获取广告源失败"; a found wrap gives LOAD_SUCCESS with an empty description.
        boolean state = wrap != null;

        if (state) {
            consumer.accept(AdStatus.LOAD_SUCCESS, desc);
        } else {
            consumer.accept(AdStatus.ERROR, desc);
        }
        return state;
    }


}
