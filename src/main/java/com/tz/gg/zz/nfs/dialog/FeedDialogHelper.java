/*
 * Opens a web dialog for a news feed item and, once that dialog emits, puts an ad dialog on top of
 * it. showFeedDialog picks the dialog fragment, requests the ad by name and subscribes a
 * ShowDialogAction to the dialog's show stream. That action later posts the ad dialog through the
 * static host queue. Because activityRef and host are static, every call replaces them, so a
 * pending action from an earlier call posts onto the newest call's queue.
 */
package com.tz.gg.zz.nfs.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.vi.app.base.app.LifecycleTaskQueue;
import com.dn.vi.app.cm.xlog.LogManager;
import com.dn.vi.app.scaffold.BaseBottomDialogFragment;
import com.dn.vi.app.scaffold.BtnDialogFragment;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.util.Callback2;
import com.vellafen.openlib.ad.dialog.AdDialogFragment;
import com.tz.gg.kits.kl.PstState;
import com.tz.gg.pipe.Router;
import com.tz.gg.pipe.web.WebDialogFragmentProvider;
import com.tz.gg.newsfeed.Feed;

import app.strings.EncodedStrings;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Description: 新闻 顶部弹窗 帮助类
 */

public final class FeedDialogHelper {

    /**
     * Private so INSTANCE is the only object.
     */
    private FeedDialogHelper() {

    }

    @Nullable
    private static WeakReference<FragmentActivity> activityRef;
    /**
     * Task queue bound to the latest activity's lifecycle; ShowDialogAction reads it when the
     * dialog emits and does nothing while it is null.
     */
    @Nullable
    private static LifecycleTaskQueue host;

    public static final FeedDialogHelper INSTANCE = new FeedDialogHelper();

    /**
     * Tries up to two sources for a BtnDialogFragment before giving up: the router-provided web
     * dialog, only while PstState is not handled, then an ARouter navigation. The ad is requested
     * only once a dialog exists, and host is replaced before the dialog is shown so its emissions
     * find the new queue.
     */
    public final void showFeedDialog(@NonNull final FragmentActivity activity, @NonNull final Feed feed) {

        final WeakReference<FragmentActivity> reference = new WeakReference<>(activity);
        activityRef = reference;
        if (reference == null) return;
        final FragmentActivity it = reference.get();
        if (it == null) return;

        host = new LifecycleTaskQueue(it);

        BtnDialogFragment bdf = null;

        if (!PstState.getInstance().isHandled()) {
            //优先使用 router方式
            WebDialogFragmentProvider provider = (WebDialogFragmentProvider) Router.INSTANCE.resolve("/dialog/web_dialog_fragment");
            // The provider gets the source name, subtitle and summary text; a result that is not a
            // BtnDialogFragment counts as missing and leads to the fallback.
            DialogFragment myDialog = provider != null ? provider.createDialogFragment(feed.getSourceName(), feed.getSubtitle(), feed.getSummary().toString()) : null;
            bdf = myDialog instanceof BtnDialogFragment ? ((BtnDialogFragment) myDialog) : null;
        }

        //转向 原始模式
        if (bdf == null) {
            // The fallback passes the source name as webUrl and the summary as title; extJs is
            // added only for a non-empty subtitle, so an empty one leaves that extra unset.
            Postcard p = ARouter.getInstance().build("/open/dialog/web").withString("webUrl", feed.getSourceName()).withString("title", feed.getSummary().toString());
            if (feed.getSubtitle().length() > 0) {
                p.withString("extJs", feed.getSubtitle());
            }
            Object fc = p.navigation();
            bdf = fc instanceof BtnDialogFragment ? (BtnDialogFragment) fc : null;
        }

        // Neither source gave a usable dialog, so no ad is requested or shown.
        if (bdf == null) {
            LogManager.infoFormatted("NsFdHelper", EncodedStrings.INSTANCE.decodeT3());
            return;
        }

        final String adName = EncodedStrings.INSTANCE.decodeA3();

        // Requests the ad under the same name that ShowDialogAction later gives to
        // AdDialogFragment, before the web dialog opens.
        AdManager.Companion.getInstance().loadAdByName(adName);

        LogManager.infoFormatted("NsFdHelper", "cache {" + adName + "}");

        // 对话框 打开
        bdf.show2(it.getSupportFragmentManager(), bdf.getTag()).subscribe(new ShowDialogAction(adName, it)::invoke);
    }

    /**
     * One-argument function: invoke unboxes the emitted Number to an int, hands it to showDialog
     * and returns Unit.
     */
    static final class ShowDialogAction extends Lambda implements Function1 {
        ShowDialogAction(String name, FragmentActivity activity) {
            super(1);
            this.name = name;
            this.activity = activity;
        }

        @Override
        public Object invoke(Object o) {
            showDialog(((Number) o).intValue());
            return Unit.INSTANCE;
        }

        /**
         * The int is only logged; the ad dialog is posted through host instead of shown
         * immediately.
         */
        public final void showDialog(int it) {

            LogManager.infoFormatted("NsFdHelper", EncodedStrings.INSTANCE.decodeS3() + ": it:" + it);

            final String name = this.name;

            // Read from the static field at emission time, so it is whichever queue the latest
            // showFeedDialog created.
            LifecycleTaskQueue lt = host;

            if (lt == null) {
                return;
            }

            lt.post(new Runnable() {
                @Override
                public final void run() {
                    AdDialogFragment.AdConfig cfg = new AdDialogFragment.AdConfig(name, true, false, false);

                    // AdStatusLogger receives the ad load results for this dialog.
                    BaseBottomDialogFragment dialogFragment = AdDialogFragment.Companion.newInstance(cfg, AdStatusLogger.INSTANCE);

                    // The tag embeds the ad name, so dialogs for different ad names get distinct
                    // tags; the returned stream is subscribed with no handler.
                    dialogFragment.show2(
                            activity.getSupportFragmentManager(),
                            "ADialogFragment#" + name
                    ).subscribe();
                }
            });
        }

        /**
         * Shared stateless callback that only logs each ad load result it receives.
         */
        static final class AdStatusLogger<T> implements Callback2<AdLoadResult<AdItem>> {


            public static final AdStatusLogger INSTANCE = new AdStatusLogger();

            @Override
            public final void accept(AdLoadResult<AdItem> adStatus) {
                LogManager.infoFormatted("NsFdHelper", EncodedStrings.INSTANCE.decodeS3() + ": aStatus:" + adStatus);
            }
        }

        final String name;
        final FragmentActivity activity;
    }

}
