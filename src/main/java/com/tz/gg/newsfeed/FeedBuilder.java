/*
 * Configures and builds one channel's NewsFeedFragment. The caller sets the lock-screen flag,
 * Baidu parameters and channel id through the setters, then calls build3, which reads them once.
 * The choice of source, the injection component and the click listener all follow from whether
 * baiduParams is non-null. The fragment is given an activity provider made from the builder's
 * context.
 */
package com.tz.gg.newsfeed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dn.vi.app.base.app.ContextProvider;
import com.dn.vi.app.base.app.ProviderExtensionsKt;
import com.tz.gg.appproxy.config2.ConfigWrapper;
import com.tz.gg.zz.nfs.baidufeed.FeedClickDelegate;
import com.tz.gg.zz.nfs.baidufeed.LockScreenSwitch;

/**
 * Builds a feed list fragment for one channel: from the Baidu content source when Baidu parameters
 * are set (DaggerFeedComponent), else from the feed API (Dagger_NewsCateComponent).
 */
public final class FeedBuilder {
    private final Context context;
    private final FeedClickHandler clickHandler;
    /**
     * Read only on the Baidu path; the feed API path ignores it.
     */
    private boolean lockScreen;
    private ConfigWrapper baiduParams;
    /**
     * Defaults to empty, so build3 can run without setChannelId; the same id goes to whichever
     * module is chosen.
     */
    private String channelId = "";

    public FeedBuilder(Context context, FeedClickHandler clickHandler) {
        this.context = context;
        this.clickHandler = clickHandler;
    }

    public void setLockScreen(boolean lockScreen) {
        this.lockScreen = lockScreen;
    }

    public void setBaiduParams(ConfigWrapper baiduParams) {
        this.baiduParams = baiduParams;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * The fragment comes injected, so it does not inject itself again in onCreate. Baidu items
     * open themselves; the other items go to the click handler. On the lock screen the Baidu
     * pages may show over the lock.
     */
    public Fragment build3() {
        NewsFeedFragment fragment = new NewsFeedFragment();
        ContextProvider activityProvider = ProviderExtensionsKt.toActivityProvider(context);
        if (baiduParams != null) {
            // Set before injection, and on the shared LockScreenSwitch object rather than on the
            // fragment.
            LockScreenSwitch.INSTANCE.applyShowWhenLocked(lockScreen);
            DaggerFeedComponent.builder()
                    .feedModule(new NewsFeedArgs(channelId, activityProvider, baiduParams.getAppId()))
                    .build()
                    .onFragmentReady(fragment);
            // The handler is wrapped in FeedClickDelegate, which stands between the fragment and
            // clickHandler for Baidu rows.
            fragment.setFeedListener(new FeedClickDelegate(clickHandler));
        } else {
            Dagger_NewsCateComponent.builder()
                    .feedTabModule(new FeedTabModule(channelId, activityProvider))
                    .build()
                    .inject(fragment);
            // Feed API rows go straight to the handler, which shows them in the feed dialog.
            fragment.setFeedListener(clickHandler);
        }
        return fragment;
    }
}
