/*
 * Runs loads for one strategy one at a time, guarded by the loading flag. Requests wait in a pool;
 * startLoad takes the next one or, when auto-loading with an empty pool, a load supplied by
 * AdCacheManager for the strategy. A CachedAdLoad whose config is already cached is finished at
 * once without going to AdRouter. Otherwise the request goes to AdRouter with a LoadListener,
 * whose LOAD_END calls finishLoad, which clears the flag and starts the next request.
 */
package com.vellafen.apiimpl.ad.queue;

import com.vellafen.api.adcore.AdConfigManager;
import com.vellafen.api.ad.model.config.AdConfig;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.log.LogHelper;
import com.vellafen.apiimpl.ad.cache.AdCacheManager;
import com.vellafen.apiimpl.ad.cache.CacheAdLoad;
import com.vellafen.apiimpl.ad.load.CachedAdLoad;
import com.vellafen.apiimpl.ad.load.IAdLoad;
import com.vellafen.apiimpl.ad.pool.ObjectPool;
import com.vellafen.apiimpl.ad.view.AdStatus;
import com.brilavan.ad.common.AdRouter;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <pre>
 * 广告加载队列
 *     同一个策略下的广告，只能有一个广告正在加载，未到加载的广告可进入等待队列
 * </pre>
 */
public final class AdLoadQueue {

    private final String strategy;
    private final ObjectPool<IAdLoad> queue;
    /**
     * Set in loadAd and cleared in loadEnd; startLoad checks it so only one request per strategy
     * is with AdRouter at a time.
     */
    private AtomicBoolean loading;

    public AdLoadQueue(String strategy) {
        this.strategy = strategy;
        this.queue = new ObjectPool<>();
        this.loading = new AtomicBoolean(false);
    }

    public static final void finishLoad(AdLoadQueue queue, boolean z) {
        queue.loadEnd(z);
    }

    private IAdLoad pollCached(boolean z) {
        // Cache-supplied loads are only taken when z is true, for instance after a CachedAdLoad
        // finished with a loaded ad or a cached one was served.
        return z ? AdCacheManager.Companion.getInstance().getCacheLoad(this.strategy) : null;
    }

    private IAdLoad pollQueue() {
        return this.queue.poll();
    }

    private void loadEnd(boolean z) {
        LogHelper.d(LogHelper.INSTANCE, "AdLoadQueue", "loadEnd: isResult:" + z + "[" + this.strategy + ']', null, 4, null);
        // The flag must be cleared before startLoad, or the next request would be treated as
        // colliding with the one just finished.
        this.loading.set(false);
        startLoad(z);
    }

    private void loadAd(IAdLoad iAdLoad) {
        AdConfigItem adData = iAdLoad.getAdData();
        LogHelper.d(LogHelper.INSTANCE, "AdLoadQueue", "loadAd: adData:" + adData, null, 4, null);
        loading.set(true);
        // A CacheAdLoad is refused when hasMsg reports true and its config is already cached:
        // statuses are posted and the queue moves on with z false. A null config gives a null
        // hasMsg, which is not TRUE, so the load proceeds.
        if (iAdLoad instanceof CacheAdLoad) {
            AdConfig config = AdConfigManager.getInstance().getAdApi();
            Boolean hasMsg = config == null ? null : Boolean.valueOf(config.hasMsg(adData.getName(), 0));
            boolean equals = Objects.equals(hasMsg, Boolean.TRUE);
            if (equals && AdCacheManager.Companion.getInstance().isCache(adData)) {
                LogHelper.d(LogHelper.INSTANCE, "AdLoadQueue", "loadAd error: native ad already cache", null, 4, null);
                iAdLoad.setAdStatus(AdStatus.LOAD_FAILED, "native ad already cache");
                IAdLoad.Defaults.setAdStatusDefault(iAdLoad, AdStatus.LOAD_END, null, 2, null);
                loadEnd(false);
                return;
            }
        }
        LoadListener listener = new LoadListener(iAdLoad, this, adData);
        AdRouter.get().load(adData.getName(), listener);
    }

    private void cacheLoadAd(IAdLoad obj) {
        LogHelper.d(LogHelper.INSTANCE, "AdLoadQueue", "cacheLoadAd: ", null, 4, null);
        IAdLoad.Defaults.setAdStatusDefault(obj, AdStatus.LOAD_SUCCESS, null, 2, null);
        IAdLoad.Defaults.setAdStatusDefault(obj, AdStatus.LOAD_END, null, 2, null);
        // The only caller passes a CachedAdLoad, so this continues with auto-load on; the loading
        // flag is left alone because nothing was sent to AdRouter.
        startLoad(obj instanceof CachedAdLoad);
    }

    public static void startLoadDefault(AdLoadQueue queue, boolean z, int i, Object obj) {
        // Bit 1 of i forces z to false; enqueue passes 1, so adding a request never pulls a
        // cache-supplied load.
        queue.startLoad((i & 1) != 0 ? false : z);
    }

    /**
     * 入队
     */
    public final void enqueue(IAdLoad iAdLoad) {
        queue.addFirst(iAdLoad);
        // If a load is already running, the polled request is handled by the busy branch in
        // startLoad.
        startLoadDefault(this, false, 1, null);
    }

    public final void remove(IAdLoad o) {
        queue.remove(o);
    }

    /**
     * 开始加载
     *
     * @param z 是否自动加载
     */
    public final void startLoad(boolean z) {
        LogHelper.d(LogHelper.INSTANCE, "AdLoadQueue", "startLoad: isAutoLoad:" + z + ", size:{" + queue.size() + "}[" + strategy + ']', null, 4, null);

        IAdLoad load = pollQueue();

        if (load == null) {
            // The cache is only consulted when the pool has nothing waiting.
            load = pollCached(z);
        }
        if (load == null) {
            LogHelper.d(LogHelper.INSTANCE, "AdLoadQueue", "startLoad: end", null, 4, null);
            return;
        }
        AdConfigItem adData = load.getAdData();

        // Example: with a load running, a CachedAdLoad is put back to wait for loadEnd, while any
        // other request gets ERROR "already loading" and is not kept.
        if (AdCacheManager.Companion.getInstance().isCache(adData) && load instanceof CachedAdLoad) {
            cacheLoadAd(load);
        } else {
            if (loading.get()) {
                LogHelper.d(LogHelper.INSTANCE, "AdLoadQueue", "startLoad error: already loading", null, 4, null);
                if (load instanceof CachedAdLoad) {
                    queue.put(load);
                } else {
                    load.setAdStatus(AdStatus.ERROR, "already loading");
                }
            } else {
                loadAd(load);
            }
        }
    }
}
