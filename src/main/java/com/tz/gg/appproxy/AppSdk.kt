/*
 * Process-wide singleton that holds the host's AppHost delegate and forwards most queries to it or
 * to the ad config manager. Start-up has two phases: preInit stores the delegate, registers the
 * lifecycle tracker and saves a Runnable, and postInit later runs that Runnable. That Runnable
 * calls doInit, whose one-time setup is guarded by initialized under a lock. After the setup it
 * schedules background work, installs a channel callback and records boot time and code version in
 * KV storage. The nested ActivityTracker counts activity lifecycle events and serves as the
 * HostContext.
 */
package com.tz.gg.appproxy

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppHost
import app.core.AppConfig as HostConfig
import app.core.HostRegistry
import com.dn.vi.app.cm.device.DeviceHelper
import com.dn.vi.app.cm.xlog.LogLevelChecker
import com.dn.vi.app.cm.xlog.LogManager
import com.dn.vi.app.repo.kv.KvRepository
import com.dn.vi.app.repo.kv.KvPreferences
import com.vellafen.api.ad.model.MMConfig as AdSetting
import com.vellafen.api.ad.model.config.AdConfig as AdLoadState
import com.vellafen.api.adcore.AdConfigManager as AdManager
import com.tz.gg.appproxy.abmatch.AbMatchManager
import com.tz.gg.appproxy.analytics.EventReporter
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.core.impl.AppCoreDelegate
import com.tz.gg.appproxy.startevents.StartEvents
import com.tz.gg.appproxy.wk.ProxyWorks.INSTANCE as WorkScheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@SuppressLint("StaticFieldLeak")
object AppSdk {
    /**
     * Exposes the object to Java callers as AppSdk.instance.
     */
    @JvmField
    val instance = this
    private var postInitTask: Runnable? = null

    private var coreDelegate: AppHost = AppCoreDelegate()
    /**
     * One shared instance, so the unregister/register pair in registerLifecycle always refers to
     * the same callback object.
     */
    private val trackerLazy: ActivityTracker by lazy { ActivityTracker() }
    private val appNameLazy = lazy { delegate().appName }

    @Volatile
    private var initialized = false
    private val bootFlag = AtomicBoolean(false)
    /**
     * Evaluated on first read from whichever delegate is set at that moment; a read before preInit
     * caches the default AppCoreDelegate's value.
     */
    private val versionLazy by lazy { delegate().appVersion }
    /**
     * -1 means the flag has not been computed yet; see cachedTestFlag().
     */
    private var cachedTestFlag:Int = -1
    /**
     * Built once, on the first configAt call, from the delegate current at that time.
     */
    private val configLazy by lazy {
        StatePools(delegate(), delegate().adConfig)
    }

    /** Key to store app boot time in KV 存储。 */
    private fun bootKey(): String {
        return KvRepository.scopedKey("appSdk", "boot", "time")
    }

    /** Key to store the code version in KV 存储。 */
    private fun versionKey(): String {
        return KvRepository.scopedKey("appSdk", "code", "ver")
    }

    val sdkVersion: String
        get() = delegate().sdkVersion

    /** 获取日志记录器。 */
    val tracker: LogManager.TaggedLogger
        get() = LogManager.getLogger("appSdk")

    @JvmStatic
    fun getLogger(): LogManager.TaggedLogger = tracker

    fun getAppVersion(): String {
        return versionLazy
    }

    fun isInitialized(): Boolean = initialized



    private fun recordBootAndVersion(context: Context, codeVersion: String) {
        // Record boot time if absent.
        val key = bootKey()
        // The default -1 marks a missing key, and stored values up to 1000 are also treated as
        // absent, so only a real timestamp stops a rewrite. Example: first launch reads -1, stores
        // the current millis and reports first time.
        val bootTask = KvRepository.rxKv.getLong(key, -1L).flatMapCompletable { last ->
            if (last > 1000L) {
                tracker.debug("already boot [$key], $last")
                Completable.complete()
            } else {
                val now = System.currentTimeMillis()
                tracker.info("set boot [$key], $now")
                StartEvents.instance.reportAppFirstTime()
                KvRepository.rxKv.putLong(key, now).flatMapCompletable { Completable.complete() }
            }
        }
        bootTask.subscribeBy(onComplete = {})

        // Record latest appSdk version code if changed.
        val versionKey = versionKey()
        // A missing key yields a value unequal to codeVersion, so the first run always writes it.
        val prev = KvPreferences.INSTANCE.getString2(versionKey)
        if (prev != codeVersion) {
            // 存储最新的 appSdk 版本号。
            KvPreferences.INSTANCE.putString(versionKey, codeVersion)
        }
    }

    /**
     * 前置初始化：保存委托、注册生命周期回调，并把完整初始化留给 [postInit]。
     */
    @JvmStatic
    fun preInit(context: Context, coreDelegate: AppHost, codeVersion: String) {
        val app = context.applicationContext as Application
        tracker.info("pre init sdk")

        // The lock keeps the delegate swap, registration and task capture consistent with a
        // concurrent doInit.
        synchronized(this) {
            this.coreDelegate = coreDelegate
            HostRegistry.register(this.coreDelegate)
            registerLifecycle(app)
            // Captures the arguments so postInit can run the full init later with the same
            // delegate and version.
            postInitTask = Runnable { doInit(app, coreDelegate, codeVersion) }
        }
    }

    @JvmStatic
    fun doInit(context: Context, coreDelegate: AppHost, codeVersion: String) {
        val app = context.applicationContext as Application
        // Cleared outside the lock, so once doInit has run, a later postInit only logs a warning.
        postInitTask = null
        synchronized(this) {
            // A repeated call returns here, which also skips configureSdk, lifecycle registration
            // and boot recording below.
            if (initialized) {
                return
            }

            this.coreDelegate = coreDelegate
            // 注册应用级事件派发委托。
            EventDispatcher.INSTANCE.addDelegate(EventReporter())
            StartEvents.instance.reportAllocationReg()

            // delegate 初始化应用级别的配置与依赖。
            this.coreDelegate.init(app)
            HostRegistry.register(this.coreDelegate)
            // Set before SdkModules.init and the later steps, so isInitialized(), which reads
            // without the lock, reports true while those steps may still be running.
            initialized = true
            SdkModules.init()
            StartEvents.instance.reportAllocationStart()
            DeviceHelper.init(context)
            tracker.info("sdk inited")
        }
        configureSdk()
        // Registers lifecycle callbacks to track foreground/background. 注册生命周期回调以跟踪前后台情况。
        registerLifecycle(app)
        recordBootAndVersion(context, codeVersion)
    }

    private fun configureSdk() {
        // 配置Worker调度
        WorkScheduler.loadDisabledFlag()
        WorkScheduler.enqueueDailyAlive(0L)
        WorkScheduler.enqueueMmcUpdate(15L)
        WorkScheduler.enqueueMux(2L)
        WorkScheduler.enqueueOlCfg(5L)
        WorkScheduler.enqueueConfigUpdate(30L)
        WorkScheduler.enqueueDogConfig(1L)
        WorkScheduler.scheduleAliveRep(0L)

        // 首次回调时调度推广任务，之后的回调只刷新在线配置
        val chAction = Runnable {
            // compareAndSet lets exactly one callback per process enqueue the promotion, even when
            // callbacks race; bootFlag is never reset.
            if (bootFlag.compareAndSet(false, true)) {
                WorkScheduler.enqueuePromotion(0L)
            } else {
                OnlineConfig.update(false)
            }
        }
        StartEvents.instance.reportAppFirstStart()
        tracker.info("prom callback")
        // Installed after the delegate was replaced in doInit, so the callback is attached to the
        // active delegate.
        coreDelegate.setCallback(object : AppHost.ChannelCallback {
            override fun onChannelReady(chans: AppHost.ChannelInfo) {
                tracker.info("prom callback: $chans")
                chAction.run()
            }
        })
    }

    /**
     * 执行 [preInit] 保存的初始化任务；若 preInit 未调用则跳过。
     */
    @JvmStatic
    fun postInit() {
        // Read once into a local so the null check and the run use the same value.
        val task = postInitTask
        if (task == null) {

            tracker.warn("no need postInit, because preInit not call")
            return
        }
        tracker.info("post init sdk")
        task.run()
    }

    fun registerLifecycle(app: Application) {
        // Activity 生命周期监听，用于前后台切换。
        app.unregisterActivityLifecycleCallbacks(trackerLazy)
        app.registerActivityLifecycleCallbacks(trackerLazy)
    }

    fun hostContext(): HostContext {
        return trackerLazy
    }

    fun currentConfig(): StateCounter {
        // Picks the state pool by the delegate's ad type code.
        return configAt(coreDelegate.adTypeCode)
    }

    fun adLoadState(): AdLoadState? {
        return AdManager.getInstance().adConfig
    }

    fun appId(): String {
        return coreDelegate.appId
    }

    fun productId(): String {
        return coreDelegate.sdkKey
    }

    fun bootTime(): Single<Long> {
        val key = bootKey()
        // Defaults to 0, not the -1 used in recordBootAndVersion, so callers see 0 when no boot
        // time is stored.
        return KvRepository.rxKv.getLong(key, 0L)
    }

    fun configAt(index: Int): StateCounter {
        return configLazy.getPool(index)
    }

    fun sdkKey(): String {
        return coreDelegate.sdkKey
    }

    fun savedCodeVersion(): String? {
        return KvPreferences.INSTANCE.getString2(versionKey())
    }

    fun hostConfig(): HostConfig {
        return coreDelegate.sdkConfig
    }

    fun userId(): String {
        return coreDelegate.userId
    }

    fun deviceId(): String {
        return coreDelegate.adSource
    }

    fun adSetting(): AdSetting? {
        return AdManager.getInstance().nativeAd
    }

    fun oaid(): String {
        return coreDelegate.token
    }

    fun channels(): AppHost.ChannelInfo {
        return coreDelegate.channelInfo
    }

    fun androidId(): String {
        return coreDelegate.androidId
    }

    /**
     * 渠道为空、默认或未匹配时为 true。
     */
    val isUnmatchedChannel: Boolean
        get() {
            val channel = delegate().channelInfo.channel1
            return channel == "" || channel == "default" || channel == "notMatch"
        }

    fun shouldSkipAds(): Boolean {
        // True only when the channel is unmatched and AbMatchManager reports no match.
        return isUnmatchedChannel && !AbMatchManager.isMatched()
    }

    fun delegate(): AppHost {
        return coreDelegate
    }

    fun pause() {
        delegate().release()
    }

    fun resume() {
        delegate().start()
    }
    private fun cachedTestFlag(): Int {
        // Computed lazily from sdkKey, case-insensitively. Example: a key containing "YY" gives 1,
        // so isTestVersion is true.
        if(cachedTestFlag==-1){
            cachedTestFlag =   if (sdkKey().contains("yy", ignoreCase = true)) 1 else 0
        }
        return cachedTestFlag
    }
    val isTestVersion: Boolean
        get() = cachedTestFlag() == 1


    /** Implementation of activity tracker for lifecycle switches. 实现生命周期切换的 activity tracker。 */
    private class ActivityTracker : ActivityLifecycleCallbacks, HostContext {
        /**
         * Created minus destroyed activities.
         */
        private val aliveCount: AtomicInteger = AtomicInteger()
        private var activityRef: WeakReference<Activity>? = null
        /**
         * Started minus stopped activities; isReady relies on it.
         */
        private val startedCount: AtomicInteger = AtomicInteger()
        /**
         * Resumed minus paused activities, pushed to resumedLive on every change.
         */
        private val resumedCount: AtomicInteger = AtomicInteger()
        /**
         * Wall-clock millis of the most recent pause.
         */
        private var lastPausedTime: Long = 0
        private val pendingCount: AtomicInteger = AtomicInteger()
        private val resumedLive: MutableLiveData<Int> = MutableLiveData<Int>()

        /**
         * Returns sample count. 返回采样数量。
         *
         * @return the result of the operation. 操作结果。
         */
        override fun getSampleCount(): Int {
            return aliveCount.get()
        }

        override fun getActivity(): Activity? {
                if (activityRef == null) {
                    return null
                }
                // Null before the first resume or after the activity is collected; because the
                // reference is replaced only on resume, it can still point to an activity that has
                // since paused.
                return activityRef!!.get()
            }

        override fun isReady(): Boolean {
                // Example: A starts (1), B starts (2), A stops (1), so the tracker is still ready
                // until B stops too.
                return startedCount.get() > 0
            }

        override fun getReadyLiveData(): LiveData<Int> {
            return resumedLive
        }

        override fun getTimestamp(): Long {
            return lastPausedTime
        }

        override fun getFlags(): Int {
            return resumedCount.get()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            aliveCount.incrementAndGet()
            delegate().onCreate(activity)
            if (LogLevelChecker.isLoggable(1)) {
                LogManager.debug("activity c: " + aliveCount.get())
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            aliveCount.decrementAndGet()
            if (LogLevelChecker.isLoggable(1)) {
                LogManager.debug("activity d: " + aliveCount.get())
            }
        }

        override fun onActivityPaused(activity: Activity) {
            val d = delegate()
            d.onPause(activity)
            lastPausedTime = System.currentTimeMillis()
            // setValue must run on the main thread, which is where Android delivers these
            // lifecycle callbacks.
            resumedLive.value = resumedCount.decrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {
            val d = delegate()
            d.onResume(activity)
            if (activity != null) {
                // Only a resume replaces the reference, so it tracks the most recently resumed
                // activity.
                activityRef = WeakReference(activity)
            }
            resumedLive.value = resumedCount.incrementAndGet()
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }
}
