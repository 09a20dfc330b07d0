/*
 * Shows a charging screen: a battery animation and percentage driven by the battery state, a
 * shimmering caption, a settings popup anchored to the settings button, and a feed fragment loaded
 * into the container. onActivityCreated wires all of it once the view exists. The tab config
 * chosen by findChargeAd goes to FeedLoader, and if that load fails ChargeScreenLoader supplies a
 * fallback feed fragment. The settings popup leads to a confirmation dialog that, on yes, saves
 * the lock setting as off and closes the host activity. Rx chains are bound until destroy and
 * observers follow the view lifecycle.
 */
package com.tz.gg.zz.lock.charge

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.app.BaseBindingFragment
import com.dn.vi.app.base.app.BaseActivity2
import com.dn.vi.app.base.app.t.TipKt.showFragmentToastRes
import com.dn.vi.app.cm.xlog.LogManager
import com.dn.vi.ext.lottie.LottieAnimSpec
import com.dn.vi.ext.lottie.RxLottieLoader
import com.drakeet.purewriter.LifecycleUtils
import com.drakeet.purewriter.SimpleLifecycleObserver
import com.vellafen.openlib.manager.Battery
import com.romainpiel.shimmer.Shimmer
import com.tz.gg.appproxy.config2.AdConfig
import com.tz.gg.appproxy.config2.TabConfigs
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.kits.battery.BatteryInfoModel
import com.tz.gg.kits.feed.FeedLoader
import com.tz.gg.zz.lock.LockEnvManager
import com.tz.gg.zz.lock.LockLog
import com.tz.gg.zz.lock.charge.popup.SettingsPopup
import com.tz.gg.newsfeed.NewsAnalytics
import com.tz.gg.newsfeed.FeedLoader as NewsFeedLoader
import com.tz.gg.newsfeed.R
import com.tz.gg.zz.nfs.bindings.BatChaContainerBinding
import app.strings.EncodedStrings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.math.max

internal class BatteryChargeScreenFragment : BaseBindingFragment<BatChaContainerBinding>() {

  /**
   * Obtained from the activity's ViewModelProvider, so it is the same instance the host activity
   * and its other fragments get, and it outlives this fragment's view.
   */
  private val viewModel: BatteryInfoModel by lazy {
    val vm = ViewModelProvider(requireActivity())
    vm.get(BatteryInfoModel::class.java)
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BatChaContainerBinding {
    return BatChaContainerBinding.inflate(inflater, container, false)
  }

  /**
   * Picks the first of the four popup tabs, checked in order from first to fourth, whose type is
   * "4". Returns null when the online config or its popupConfig is missing or no tab matches; a
   * null result is passed to FeedLoader as is.
   */
  private fun findChargeAd(): TabConfigs.TabCfg? {
    val onlineConfig = OnlineConfig.instance.config ?: return null
    return onlineConfig.popupConfig?.run {
      if (firstTab?.type == "4") {
        return@run firstTab
      }
      if (secondTab?.type == "4") {
        return@run secondTab
      }
      if (thirdTab?.type == "4") {
        return@run thirdTab
      }
      if (fourthTab?.type == "4") {
        return@run fourthTab
      }
      return@run null
    }
  }

  override fun initData() {
    super.initData()
    // 加载battery lottie
    val anim = LottieAnimSpec("a/battery_s/data.json", "")
    // The loaded composition is set on the progress view; bindUntilDestroy stops delivery once the
    // fragment is destroyed.
    RxLottieLoader(anim).compose(bindUntilDestroy()).subscribeBy(onNext = {
      binding.batteryProgress.setComposition(it)
    })
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val setting = binding.settingButton
    // Posted so the popup is built after the current pass rather than during view setup;
    // showSettingsPopup also installs the button's click toggle.
    setting.post {
      showSettingsPopup(setting)
    }
    // 绑定界面数据
    binding.setBatteryModel(viewModel)
    // 刷新充电状态
    viewLifecycleScope.launch {
      viewModel.refresh()
    }
    // log
    LockLog.INSTANCE.logger.info(EncodedStrings.chargeScreenShowEvent())
    // 电池状态
    observeBatteryProgress()
    // 播放动画
    val shimmer = Shimmer().apply {
      setDuration(2800L)
    }
    // Ties the shimmer to the view lifecycle so the animation is cancelled when the view is
    // destroyed.
    LifecycleUtils.addObserver(viewLifecycleOwner.lifecycle, object : SimpleLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        shimmer.start(binding.shimmerText)
      }

      override fun onDestroy(owner: LifecycleOwner) {
        shimmer.cancel()
      }
    })
    // 广告
    val ad = findChargeAd()
    val sec = requireActivity()
    val loader = FeedLoader(ad, sec, false, false, true)
    val config = loader.currentFeedConfig()
    // If the primary feed load fails, the fallback loader builds a feed fragment from the same
    // config; if the fallback fails too, the error ends in onError below. Results arrive on the
    // main thread because they start fragment transactions.
    val fragOb = loader.load().onErrorResumeNext {
      ChargeScreenLoader(config).loadFragment()
    }.compose(bindUntilDestroy()).observeOn(AndroidSchedulers.mainThread())
    // Every fragment emitted is added to the container under the tag newsFeed, so each emission
    // adds one more fragment.
    fragOb.subscribeBy(onError = { e ->
      LogManager.logException(e, EncodedStrings.feedLoadErrorMessage())
    }, onNext = {
      val frag = childFragmentManager.beginTransaction()
      frag.add(R.id.container, it, "newsFeed").commit()
      LockLog.INSTANCE.logger.info(EncodedStrings.newsFeedShowEvent())
    })
  }

  private fun observeBatteryProgress() {
    Battery.stateLiveData.observe(viewLifecycleOwner) {
      val percent = it.level
      // Levels of 0 or below are skipped and leave the views as they were. The frame is scaled to
      // 0..58 with integer math and floored at 1: 50% gives 29, 100% gives 58, and 1% gives 0,
      // which is raised to 1.
      if (percent > 0) {
        binding.batteryPercentText.text = "${percent}%"
        binding.batteryPercentText.visibility = View.VISIBLE
        binding.batteryProgress.setFrame(max(percent * 58 / 100, 1))
        binding.batteryProgress.visibility = View.VISIBLE
      }
    }
  }

  private fun showSettingsPopup(anchor: ImageView) {
    context ?: return
    val popup = SettingsPopup.create().apply {
      setFocusable(false)
      setContentView(requireContext(), R.layout.lsc__popupwindow_settings)
      setTouchable(true)
      // Closing the news item dismisses the popup first, then asks for confirmation.
      setOnViewReady { view, popup ->
        view.findViewById<View>(R.id.pw_item_close_news)?.setOnClickListener {
          LockLog.INSTANCE.logger.info(EncodedStrings.closeNewsClickEvent())
          popup.dismiss()
          showCloseDialog()
        }
      }
      setOnDismissListener {
        LockLog.INSTANCE.logger.info(EncodedStrings.settingsDismissEvent())
        // The anchor stays disabled, so taps on it are ignored, for 200 ms after the popup is
        // dismissed.
        anchor.postDelayed({
          anchor.isEnabled = true
        }, 200L)
      }
    }
    popup.show()
    // Toggles the popup: opening it at the anchor disables the anchor until the dismiss listener
    // enables it again, and tapping while it is open dismisses it. The first show above does not
    // disable the anchor.
    anchor.setOnClickListener {
      if (!popup.isOpen()) {
        LockLog.INSTANCE.logger.info(EncodedStrings.settingsOpenEvent())
        popup.showAtAnchor(anchor, 2, 0)
        anchor.isEnabled = false
      } else {
        LockLog.INSTANCE.logger.info(EncodedStrings.settingsCloseEvent())
        popup.dismiss()
      }
    }
  }

  private fun showCloseDialog() {
    // Yes saves the lock setting as false, shows a toast and, if the host is a BaseActivity,
    // finishes it with no transition animation; No only lets the dialog dismiss itself.
    val dlg = AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert).setTitle(R.string.Sure_Close_Smart_Charge).setMessage(R.string.Sure_Close_Smart_Charge_Hint).setPositiveButton(R.string.yes_zh, DialogInterface.OnClickListener { _, w ->
      LockEnvManager.saveLockTime(false)
      showFragmentToastRes(this, R.string.tip_smart_charge_closed)
      (activity as? BaseActivity)?.run {
        finish()
        this.overridePendingTransition(0, 0)
      }
    }).setNegativeButton(R.string.no_zh, NoOpDialogListener)
    dlg.show()
  }

  /**
   * Empty listener for the negative button; AlertDialog dismisses itself on a button press.
   */
  private object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
    }
  }

  /**
   * Fallback feed source, used only when the FeedLoader load fails.
   */
  inner class ChargeScreenLoader(private val sourceConfig: AdConfig?) {

    /**
     * Falls back to the default ad config when none was given, and logs a warning on every read in
     * that case.
     */
    val source: AdConfig
      get() {
        if (sourceConfig != null) {
          return sourceConfig
        }
        val default = NewsAnalytics.defaultAdConfig()
        LockLog.INSTANCE.logger.warn(EncodedStrings.defaultConfigWarning())
        return default
      }

    fun loadFragment(): Observable<Fragment> {
      // The host must be a BaseActivity2; otherwise the cast throws and the error reaches the
      // subscriber's onError in onActivityCreated.
      val sec = requireActivity() as BaseActivity2
      InplaceFeedOpener(this@BatteryChargeScreenFragment, sec)
      val act = requireActivity()
      // Loads the feed with an empty string argument and the resolved source, then maps each
      // result to a Fragment through build3.
      return NewsFeedLoader(act, "", source, true).loadFeed().map {
        it.build3()
      }
    }
  }

  companion object {
    fun create(): BatteryChargeScreenFragment {
      return BatteryChargeScreenFragment()
    }
  }
}
