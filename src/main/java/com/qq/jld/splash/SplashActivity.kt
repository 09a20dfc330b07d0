/*
 * Shows a launch ad or wake-up dialog chosen by the "adType" extra, then hands the "secondPath"
 * extra to DeepLinkInterceptor and may navigate to the route it yields. After ARouter injection
 * and immersive mode, initContent builds a StepRunner with two steps, the ad step first and the
 * deep-link step second, and starts it in lifecycleScope. The ad step suspends until the ad side
 * reports that it is done.
 */
package com.qq.jld.splash

import app.track.EventKeys
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity2
import com.dn.vi.app.base.app.t.RouterContextWrapper
import com.dn.vi.app.base.helper.StepRunner
import com.dn.vi.app.base.cache.step.ContinuationWrapper
import com.vellafen.api.ad.model.AdLoadResult
import com.vellafen.api.ad.model.config.AdItem
import com.vellafen.api.ad.model.config.AdStatusCode as AdStatus
import com.vellafen.api.util.Callback2 as Consumer
import com.vellafen.openlib.splash.SplashAdFragment
import com.vellafen.openlib.ad.dialog.AdDialogFragment
import com.vellafen.openlib.process.StatusBarUtil
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.c.LaunchType
import com.tz.gg.kits.c.DeepLinkInterceptor
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/open/fragment/splash")
class SplashActivity : BaseActivity2() {
    @JvmField
    var adType: String = ""
    @JvmField
    var secondPath: String = ""
    override fun initContent() {
        ARouter.getInstance().inject(this)
        // Read directly after inject; a missing extra becomes "", which matches neither launch
        // label and so falls to the else branch.
        adType = intent.getStringExtra("adType") ?: ""
        secondPath = intent.getStringExtra("secondPath") ?: ""
        StatusBarUtil.setImmersiveMode(window)

        //初始化节点
        val runnerScope = lifecycleScope
        val runner = StepRunner.create()
        runner.apply {
            //开屏广告或唤醒弹窗，结束后进入下一步
            addStep(object : StepRunner.Step {
                // The step returns only when cont is resumed with true; if neither the splash
                // emission nor an ERROR/CLOSE status arrives, the step stays suspended.
                override suspend fun execute(): Boolean = suspendCoroutine { c ->
                    val cont = ContinuationWrapper(c)
                    when (adType) {
                        LaunchType.SPLASH.label -> {//开屏广告
                            SplashAdFragment.Companion.newInstance().show(supportFragmentManager)
                                .subscribeBy(onNext = { cont.resume(true) })
                        }
                        LaunchType.AWAKEN.label -> {//唤醒弹窗
                            // The consumer built by adStatusConsumer resumes the step only on
                            // ERROR or CLOSE; show and click statuses just dispatch tracking
                            // events.
                            AdDialogFragment.newInstance(AdDialogFragment.AdConfig("game_awaken", false, false, false), adStatusConsumer(cont))
                                .show2(supportFragmentManager, EventKeys.awakenTag + "#game_awaken")
                        }
                        else -> cont.resume(true)
                    }
                }
            })
            //拉取应用锁第二启动参数
            addStep(object : StepRunner.Step {
                override suspend fun execute(): Boolean {
                    DeepLinkInterceptor.companion.getInstance().intercept(secondPath) {
                        // An empty result from the interceptor means no navigation is done.
                        if (it.isNotEmpty()) {
                            val application = RouterContextWrapper(this@SplashActivity)
                            application.arouter.build(it)
                                .apply {
                                    // No route interceptor is registered, and ARouter finds its
                                    // interceptor service only by a dex scan.
                                    greenChannel()
                                    withBoolean("isUnlock", true)
                                    finish()
                                }.navigation(application.baseContext)
                        }
                    }
                    return false
                }
            })
        }
        runnerScope.launch { runner.run() }
    }

    /**
     * Maps each ad status to an action: SHOW_SUCCESS and CLICK send awakenShow and awakenClick to
     * EventDispatcher, ERROR and CLOSE resume cc with true, and every other status is ignored.
     */
    private fun adStatusConsumer(cc: Continuation<Boolean>): Consumer<AdLoadResult<AdItem>> {
        val accept = Consumer<AdLoadResult<AdItem>> {
            when (it.adStatus) {
                AdStatus.SHOW_SUCCESS -> {
                    EventDispatcher.INSTANCE.onMessage(EventKeys.awakenShow)
                }
                AdStatus.CLICK -> {
                    EventDispatcher.INSTANCE.onMessage(EventKeys.awakenClick)
                }
                AdStatus.ERROR, AdStatus.CLOSE -> {
                    cc.resume(true)
                }
                else -> {
                }
            }
        }
        return accept
    }

}
