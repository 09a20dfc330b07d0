/*
 * Shows the lock-screen news page. When the activity is created it picks a tab config from the
 * online popup settings and loads a feed fragment with the kits loader. If that load fails, it
 * switches to the newsfeed loader, and the result is added as a child fragment into the container.
 * The close and lock buttons report events and finish the activity; the lock button also navigates
 * to the main screen with data "news" when the application provides a navigator. The root layout's
 * visibility comes from the "switch_param" argument set by newInstance.
 */
package com.tz.gg.zz.lock.charge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dn.vi.app.base.app.AppHolder
import com.dn.vi.app.base.app.BaseBindingFragment
import com.dn.vi.app.base.app.BaseActivity2
import com.dn.vi.app.cm.xlog.LogManager
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config2.AdConfig
import com.tz.gg.appproxy.config2.TabConfigs
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.feed.FeedLoader as NewsFeedFragmentLoader
import com.tz.gg.pipe.navigation.MainNavigatorProvider
import com.tz.gg.zz.lock.LockLog
import com.tz.gg.newsfeed.FeedLoader
import com.tz.gg.newsfeed.NewsAnalytics
import com.tz.gg.newsfeed.R
import com.tz.gg.zz.nfs.bindings.LockscreenContainerBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy

class LockNewsFragment : BaseBindingFragment<LockscreenContainerBinding>() {

    // Picks the first popup tab whose type is "4"
    private fun pickFeedConfig(): TabConfigs.TabCfg? {
        // Stays null when the online config, its popupConfig, or every matching tab is missing,
        // and the loader then gets a null tab config.
        val oc = OnlineConfig.config
        val tabConfig2 = oc?.popupConfig
        var tabCfg: TabConfigs.TabCfg? = null

        if (tabConfig2 != null) {
            if (tabConfig2.firstTab?.type == "4") {
                tabCfg = tabConfig2.firstTab
            } else if (tabConfig2.secondTab?.type == "4") {
                tabCfg = tabConfig2.secondTab
            } else if (tabConfig2.thirdTab?.type == "4") {
                tabCfg = tabConfig2.thirdTab
            } else if (tabConfig2.fourthTab?.type == "4") {
                tabCfg = tabConfig2.fourthTab
            }
        }
        return tabCfg
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tabCfg = pickFeedConfig()
        val feedLoader = NewsFeedFragmentLoader(tabCfg, requireActivity(), false, false, true)
        // Read before loading so that the fallback can reuse the same config, which may be null.
        val feedConfig = feedLoader.currentFeedConfig()
        // Any error from the primary load is swapped for the fallback stream. bindUntilDestroy
        // ties the stream to this fragment, and emissions move to the main thread before the
        // fragment transaction runs.
        val observable = feedLoader.load()
            .onErrorResumeNext { FallbackFeedLoader(feedConfig).createFeedObservable() }
            .compose(bindUntilDestroy()).observeOn(AndroidSchedulers.mainThread())
        // Each emitted fragment is added under tag "newsFeed" into R.id.container. Errors from the
        // fallback also land in onError and are only logged.
        observable.subscribeBy(
            onError = { e -> LogManager.logException(e, "new load error") },
            onNext = {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.container, it, "newsFeed")
                transaction.commit()
                LockLog.INSTANCE.logger.error("add newsFeed")
            }
        )

        binding.closeButton.setOnClickListener {
            EventDispatcher.INSTANCE.onMessage("pop_close_click")
            requireActivity().finish()
        }

        // Hidden when the arguments or the flag are missing; only newInstance(true) makes it
        // visible.
        binding.rootLayout.visibility = if (this@LockNewsFragment.arguments?.getBoolean("switch_param", false)?:false) View.VISIBLE else View.GONE
        binding.lockButton.setOnClickListener {
            val current = AppHolder.current()
            // If the current application object is not a MainNavigatorProvider, the click does
            // nothing: no event is sent and the activity is not finished.
            if (current is MainNavigatorProvider) {
                EventDispatcher.INSTANCE.onMessage("pop_button_click")
                current.navigator.goMain(requireContext(), Intent().apply { data = Uri.parse("news") })
                requireActivity().finish()
            }
        }
    }

    /**
     * Reports the page-show event whenever the base class runs its pending task.
     */
    override fun onPendingTask() {
        super.onPendingTask()
        EventDispatcher.INSTANCE.onMessage("pop_page_show")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LockscreenContainerBinding {
        return LockscreenContainerBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Loads the news feed directly when the primary loader fails
    private inner class FallbackFeedLoader(
        private val source: AdConfig?
    ) {
        /**
         * Uses NewsAnalytics.defaultConfig() and logs when the primary loader produced no config,
         * so the fallback always has a config.
         */
        fun resolveSource(): AdConfig {
            return if (source != null) {
                source
            } else {
                val defaultCfg = NewsAnalytics.defaultConfig()
                LockLog.INSTANCE.logger.info("news feed source is null. use default cfg!")
                defaultCfg
            }
        }

        fun createFeedObservable(): Observable<Fragment> {
            val host: Fragment = this@LockNewsFragment
            // The host activity must be a BaseActivity2. Any other type throws ClassCastException
            // here.
            InplaceFeedOpener(host, host.requireActivity() as BaseActivity2)
            // Each loaded item is mapped to a Fragment with build3, matching the primary loader's
            // output type so that onErrorResumeNext can swap the streams.
            return FeedLoader(
                requireActivity(),
                "", resolveSource(), true
            )
                .loadFeed().map { it.build3() }
        }
    }

    companion object {
        /**
         * Stores the flag under "switch_param", which onActivityCreated reads to set the root
         * layout's visibility.
         */
        fun newInstance(switch: Boolean):LockNewsFragment{
            val args = Bundle().apply {
                putBoolean("switch_param", switch)
            }
            return LockNewsFragment().apply {
                arguments = args
            }
        }
    }
}
