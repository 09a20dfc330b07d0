/*
 * Process-wide singleton that collects load requests, screens them with the interceptors from
 * AdConfigManager and hands each one to the AdLoadQueue for its strategy. enqueueBack and
 * enqueueFront post LOAD_START, add to the pending pool and drain it through startLoad; a request
 * blocked by an interceptor gets LOAD_FAILED instead. Per-strategy queues are created on first use
 * and kept in a map keyed by strategy. The instance is built lazily through InstanceHolder.
 */
package com.vellafen.apiimpl.ad.queue;

import com.vellafen.api.adcore.AdConfigManager;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.log.LogHelper;
import com.vellafen.api.util.Transformer;
import com.vellafen.apiimpl.ad.load.IAdLoad;
import com.vellafen.apiimpl.ad.pool.ObjectPool;
import com.vellafen.apiimpl.ad.view.AdStatus;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * <pre>
 * 广告加载队列
 *     同一个策略下的广告，只能有一个广告正在加载，未到加载的广告可进入等待队列
 * </pre>
 */
public final class AllAdLoadQueue {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin's lazy calls InstanceHolder once, on the first getValue, and returns the same
     * instance after that.
     */
    private static final Lazy<AllAdLoadQueue> instanceLazy = LazyKt.lazy(InstanceHolder.INSTANCE);
    
    private final ConcurrentHashMap<String, AdLoadQueue> loadQueues = new ConcurrentHashMap<>();
    private final ObjectPool<IAdLoad> pendingQueue = new ObjectPool<>();
    /**
     * Guards startLoad against re-entry while the pending pool is being drained.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    private AllAdLoadQueue() {

    }

    private final void enqueueTo(IAdLoad iAdLoad) {
        AdLoadQueue queue = getQueue(iAdLoad);
        if (queue != null) {
            queue.enqueue(iAdLoad);
        }
    }

    private final AdLoadQueue getQueue(IAdLoad iAdLoad) {
        String strategy = iAdLoad.getAdData().getStrategy();
        // An empty strategy gets no queue, so enqueueTo does nothing for such a request and remove
        // only clears it from the pending pool.
        if (strategy.length() == 0) {
            return null;
        }
        AdLoadQueue queue = loadQueues.get(strategy);
        if (queue == null) {
            AdLoadQueue loadQueue = new AdLoadQueue(strategy);
            loadQueues.put(strategy, loadQueue);
            return loadQueue;
        } else {
            return queue;
        }
    }

    private boolean passesInterceptors(IAdLoad iAdLoad) {
        Iterator<Transformer<AdConfigItem, Boolean>> iterator = AdConfigManager.getInstance().getCallbacks().iterator();
        boolean passes = true;
        while (iterator.hasNext()) {
            Transformer<AdConfigItem, Boolean> next = iterator.next();
            AdConfigItem adData = iAdLoad.getAdData();
            // An interceptor returning true blocks the load; the loop still runs every remaining
            // interceptor, and a single block is enough to fail.
            if (next.apply(adData).booleanValue()) {
                LogHelper.d(LogHelper.INSTANCE, "AllAdLoadQueue", "preLoadOpt: 广告加载被拦截", null, 4, null);
                passes = false;
            }
        }
        return passes;
    }


    /**
     * 入队
     * 会加入到末尾
     */
    public final synchronized void enqueueBack(IAdLoad iAdLoad) {
        IAdLoad.Defaults.setAdStatusDefault(iAdLoad, AdStatus.LOAD_START, null, 2, null);
        this.pendingQueue.put(iAdLoad);
        startLoad();
    }

    /**
     * 入队
     * 入队到前面
     */
    public final synchronized void enqueueFront(IAdLoad iAdLoad) {
        IAdLoad.Defaults.setAdStatusDefault(iAdLoad, AdStatus.LOAD_START, null, 2, null);
        this.pendingQueue.addFirst(iAdLoad);
        startLoad();
    }

    public final synchronized void remove(IAdLoad o) {
        this.pendingQueue.remove(o);
        // getQueue may create a queue for the strategy just so the request can be removed from it.
        AdLoadQueue queue = getQueue(o);
        if (queue != null) {
            queue.remove(o);
        }
    }

    /**
     * 开始加载
     * 正在加载中时直接返回
     */
    public final void startLoad() {
        LogHelper.d(LogHelper.INSTANCE, "AllAdLoadQueue", "startLoad", null, 4, null);
        // A call made while another is draining returns at once; the running loop keeps polling
        // until the pool is empty, so it also picks up anything added meanwhile.
        if (this.loading.get()) {
            LogHelper.d(LogHelper.INSTANCE, "AllAdLoadQueue", "startLoad: 正在加载中", null, 4, null);
            return;
        }
        this.loading.set(true);
        while (true) {
            IAdLoad iAdLoad = pendingQueue.poll();
            if (iAdLoad == null) {
                // The flag is cleared only once poll returns null.
                this.loading.set(false);
                return;
            }
            if (passesInterceptors(iAdLoad)) {
                enqueueTo(iAdLoad);
            } else {
                IAdLoad.Defaults.setAdStatusDefault(iAdLoad, AdStatus.LOAD_FAILED, null, 2, null);
            }
        }
    }

    public AllAdLoadQueue(DefaultConstructorMarker marker) {
        this();
    }


    public static final class Companion {
        static {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "INSTANCE", "getINSTANCE()Lcom/vellafen/apiimpl/ad/manager/queue/AllAdLoadQueue;"));
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final AllAdLoadQueue fetchInstance() {
            return getLazyInstance().getValue();
        }

        public final AllAdLoadQueue getInstance() {
            return fetchInstance();
        }
    }

    public static final Lazy<AllAdLoadQueue> getLazyInstance() {
        return instanceLazy;
    }

    public static AllAdLoadQueue getInstance() {
        return Companion.getInstance();
    }
}
