/*
 * Keeps per-strategy queues of loaded ad wrappers and decides which configured ad items still need
 * a cache load. Callers put finished loads in with addCache and take the highest-ecpm wrapper out
 * with pollCache, while getBestCache only looks. Whether an item counts as cached comes either
 * from these local queues, after expired wrappers are released and dropped, or from the SDK
 * router, depending on AdHelper.isCacheReady. createCacheLoads and getCacheLoad read the ad config
 * from AdConfigManager and return CacheAdLoad objects only for items not yet cached. One shared
 * instance is created lazily through the companion.
 */
package com.vellafen.apiimpl.ad.cache;

import com.vellafen.api.adcore.AdConfigManager;
import com.vellafen.api.ad.model.config.AdConfig;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.log.LogHelper;
import com.vellafen.apiimpl.ad.helper.AdHelper;
import com.vellafen.apiimpl.ad.load.IAdLoad;
import com.vellafen.apiimpl.ad.view.AdParamWrap;
import com.brilavan.ad.common.AdRouter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * 缓存管理器，按策略保存缓存广告队列
 * 1、获取方案缓存队列
 * 2、创建缓存广告加载
 * 3、释放过期的缓存广告
 */
public final class AdCacheManager {

    /**
     * Holder whose getInstance, like the static getInstance below, returns the single lazily
     * created manager.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * 所有方案的缓存广告队列
     * key:方案名字
     * value:缓存队列
     */
    private final Map<String, List<AdParamWrap>> strategyCache = new LinkedHashMap();
    /**
     * 将过期的广告释放掉
     */
    private void removeExpired(String strategy) {
        // An unknown strategy or an empty queue leaves nothing to purge.
        List<AdParamWrap> list = getCacheList(strategy);
        if (list == null || list.isEmpty())
            return;
        // Removal goes through the iterator so the list can shrink while it is walked; removing
        // through the list itself would throw ConcurrentModificationException.
        Iterator iterator = list.iterator();
        for (; iterator.hasNext(); ) {
            AdParamWrap wrap = (AdParamWrap) iterator.next();
            // Each wrapper judges its own expiry; wrappers that have not expired stay in place and
            // keep their order.
            if (wrap.isExpired()) {
                LogHelper.logDefault(LogHelper.INSTANCE,
                        "AdCacheManager",
                        "interceptLoadAd error: 缓存已过期[" + strategy + "], ecpm:" + wrap.getEcpm(), null, 4, null);
                wrap.release();
                iterator.remove();
            }
        }
    }

    // 为三类配置中尚未缓存的广告创建缓存加载
    private List<IAdLoad> buildCacheLoads(AdConfig adApi) {
        // The LinkedHashSet merges the three categories in order (0, then 1, then 2) and keeps an
        // item once if findAd returns equal items for several categories.
        LinkedHashSet adDataSet = new LinkedHashSet();
        List data = getStrategyAdData(adApi, 0);
        if (data != null) {
            adDataSet.addAll(data);
        }
        data = getStrategyAdData(adApi, 1);
        if (data != null) {
            adDataSet.addAll(data);
        }
        data = getStrategyAdData(adApi, 2);
        if (data != null) {
            adDataSet.addAll(data);
        }

        // Null means no configured item at all; an empty list means every item is already cached.
        if (adDataSet.isEmpty())
            return null;
        List<IAdLoad> arrayList = new ArrayList();
        Iterator iterator = adDataSet.iterator();
        AdConfigItem adData;
        for (; iterator.hasNext(); ) {
            adData = (AdConfigItem) iterator.next();
            // isCache may purge expired wrappers of the item's strategy first, so a strategy whose
            // queue held only expired ads gets a new load.
            if (!isCache(adData)) {
                // Mask 4 gives the load a null callback, so these loads report no results to any
                // caller.
                arrayList.add(new CacheAdLoad(adData,
                        new AdItem(adData.getName(),
                                null,
                                null,
                                0L,
                                0,
                                30,
                                null),
                        null,
                        4,
                        null));
            }
        }
        return arrayList;
    }

    /**
     * Category 1 reads the types to load, 2 reads the banner types, and 0 or any other value reads
     * the type list; each name is looked up with findAd under that same category number.
     */
    private List<AdConfigItem> getStrategyAdData(AdConfig adApi, int type) {
        List<String> typeList;
        switch (type) {
            case 1:
                typeList = AdConfigManager.Companion.getInstance().getTypesToLoad();
                break;
            case 2:
                typeList = AdConfigManager.Companion.getInstance().getBannerTypes();
                break;
            default:
                typeList = AdConfigManager.Companion.getInstance().getTypeList();
                break;
        }
        List<AdConfigItem> list;

        // An empty name list gives null, while names that all miss in findAd give an empty list;
        // the caller handles both.
        if (typeList.isEmpty()) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (String str : typeList) {
                AdConfigItem findAd = adApi.findAd(str, type);
                if (findAd == null) {
                    continue;
                } else {
                    list.add(findAd);
                }
            }
        }
        return list;
    }

    /**
     * Purging first matters: a queue holding only expired wrappers would otherwise count as
     * cached.
     */
    private boolean isCachedByStrategy(AdConfigItem adData) {
        // 先移除过期缓存
        removeExpired(adData.getStrategy());
        // 再获取缓存队列
        Collection cacheList = getCacheList(adData.getStrategy());
        return !(cacheList == null || cacheList.isEmpty());
    }

    /**
     * True only when the manager is enabled, the item is not cached yet, and the item appears in
     * at least one list: its name in the type list, its type in the types to load, or its strategy
     * in the banner types. Example: enabled and not cached, with only the strategy listed as a
     * banner type, gives true.
     */
    private boolean needCache(AdConfigItem adData) {
        boolean result = false;

        if (!AdConfigManager.Companion.getInstance().isEnabled()) {
            LogHelper.logDefault(LogHelper.INSTANCE,
                    "AdCacheManager",
                    Intrinsics.stringPlus("needCache error: isCache is false, strategy:", adData.getStrategy()), null, 4, null);
        } else if (isCache(adData)) {
            LogHelper.logDefault(LogHelper.INSTANCE,
                    "AdCacheManager",
                    Intrinsics.stringPlus("needCache error: cache is exists, strategy:", adData.getStrategy()), null, 4, null);
        } else if (!AdConfigManager.Companion.getInstance().getTypeList().contains(adData.getName())
                && !AdConfigManager.Companion.getInstance().getTypesToLoad().contains(adData.getType())
                && !AdConfigManager.Companion.getInstance().getBannerTypes().contains(adData.getStrategy())) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Null when the config manager is not ready or has no ad config; otherwise it returns what
     * buildCacheLoads gives, which may also be null or empty.
     */
    public final List<IAdLoad> createCacheLoads() {
        List<IAdLoad> result = null;
        boolean isAutoCache = AdConfigManager.Companion.getInstance().isReady();
        if (!isAutoCache) {
            LogHelper.logDefault(LogHelper.INSTANCE,
                    "AdCacheManager",
                    "createCacheAdLoad error: isAutoCache == false", null, 4, null);
        } else {
            AdConfig adConfig = AdConfigManager.Companion.getInstance().getAdApi();
            if (adConfig == null) {
                LogHelper.logDefault(LogHelper.INSTANCE,
                        "AdCacheManager",
                        "createCacheAdLoad error: adConfig == null", null, 4, null);
            } else {
                result = buildCacheLoads(adConfig);
            }
        }
        return result;
    }

    /**
     * 获取最高价格的缓存
     */
    public final AdParamWrap getBestCache(String strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        // Linear scan for the largest ecpm. Ties keep the earlier wrapper because only a strictly
        // larger value replaces it; ecpms 5, 8, 8 pick the wrapper at index 1. Null for an unknown
        // strategy or an empty queue. Expired wrappers are not filtered out here.
        Iterable cacheList = getCacheList(strategy);
        Object result = null;
        if (cacheList != null) {
            Iterator it = cacheList.iterator();
            if (it.hasNext()) {
                result = it.next();
                if (it.hasNext()) {
                    int value = ((AdParamWrap) result).getEcpm();
                    do {
                        Object obj = it.next();
                        int value2 = ((AdParamWrap) obj).getEcpm();
                        if (value < value2) {
                            result = obj;
                            value = value2;
                        }
                    } while (it.hasNext());
                }
            }
            result = (AdParamWrap) result;
        }
        return (AdParamWrap) result;
    }

    /**
     * Looks the item up by strategy under category 2. Null when the ad config is missing, no item
     * matches, or needCache rejects it; unlike createCacheLoads it does not check isReady.
     */
    public final IAdLoad getCacheLoad(String strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        IAdLoad iAdLoad;
        AdConfig adConfig = AdConfigManager.Companion.getInstance().getAdApi();
        if (adConfig == null) {
            LogHelper.logDefault(LogHelper.INSTANCE,
                    "AdCacheManager",
                    "getCacheLoad error: adConfig is null", null, 4, null);
            iAdLoad = null;
        } else {

            AdConfigItem adData = adConfig.findAd(strategy, 2);
            if (adData == null) {
                LogHelper.logDefault(LogHelper.INSTANCE,
                        "AdCacheManager",
                        Intrinsics.stringPlus("getCacheLoad error: adData is null, strategy:", strategy), null, 4, null);
                iAdLoad = null;
            } else if (!needCache(adData)) {
                LogHelper.logDefault(LogHelper.INSTANCE,
                        "AdCacheManager",
                        Intrinsics.stringPlus("getCacheLoad error: needCache is false, strategy:", strategy), null, 4, null);
                iAdLoad = null;
            } else {
                iAdLoad = new CacheAdLoad(adData,
                        new AdItem(adData.getName(),
                                null,
                                null,
                                0L,
                                0,
                                30,
                                null),
                        null,
                        4,
                        null);
            }
        }
        return iAdLoad;
    }

    /**
     * Returns the stored list itself, so changes the caller makes change the cache. Null until
     * addCache has run for the strategy.
     */
    public final List<AdParamWrap> getCacheList(String strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        return (List<AdParamWrap>) strategyCache.get(strategy);
    }

    /**
     * Items for which AdHelper.isCacheReady holds are judged by this manager's queues; all others
     * by the SDK router's readiness for the item name.
     */
    public final boolean isCache(AdConfigItem adData) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        boolean result;
        if (AdHelper.INSTANCE.isCacheReady(adData)) {
            result = isCachedByStrategy(adData);
        } else {
            result = isSdkReady(adData);
        }
        LogHelper.logDefault(LogHelper.INSTANCE,
                "AdCacheManager",
                Intrinsics.stringPlus("isCache: isCache:", result), null,
                4,
                null);
        return result;
    }

    /**
     * Asks AdRouter by item name only; no local queue is consulted.
     */
    public final boolean isSdkReady(AdConfigItem adData) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        return AdRouter.get().isADReady(adData.getName());
    }

    public final AdParamWrap pollCache(String strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        List<AdParamWrap> cacheList = (List<AdParamWrap>) getCacheList(strategy);
        // Takes the same wrapper getBestCache returns and removes it by equality, so the next poll
        // yields the next best. An emptied queue stays in the map.
        AdParamWrap wrap = getBestCache(strategy);
        if (cacheList != null && wrap != null) {
            cacheList.remove(wrap);
        }
        return wrap;
    }

    /**
     * Queues are created on first use. The same wrapper added twice is stored twice, and no expiry
     * check runs here.
     */
    public final void addCache(String strategy, AdParamWrap adParamWrap) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        Intrinsics.checkNotNullParameter(adParamWrap, "adParamWrap");

        // 当前策略队列是否创建
        List<AdParamWrap> queue = strategyCache.get(strategy);
        if (queue == null) {
            queue = new ArrayList<>();
            strategyCache.put(strategy, queue);
        }
        // 将广告当前方案缓存队列
        queue.add(adParamWrap);
    }

    public static final class Companion {
        static {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                    "INSTANCE",
                    "getINSTANCE()Lcom/vellafen/apiimpl/ad/manager/cache/AdCacheManager;"));
        }

        private Companion() {
        }

        /**
         * The first call makes the Lazy build the manager through CacheManagerFactory; later calls
         * return that same object.
         */
        private AdCacheManager resolveInstance() {
            return (AdCacheManager) getInstanceLazy().getValue();
        }

        public final AdCacheManager getInstance() {
            return resolveInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Kotlin lazy in its default synchronized mode, so concurrent first calls still build one
     * manager.
     */
    private static final Lazy<AdCacheManager> instanceLazy = LazyKt.lazy(CacheManagerFactory.INSTANCE);

    public static AdCacheManager getInstance() {
        return Companion.getInstance();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

}
