/*
 * Shows a splash ad and reports its outcome as integer codes through a BtnInterfaceObserver, whose
 * Observable show returns. Once the activity is created, a 5 s timeout starts and the ad config
 * LiveData is observed. A config response cancels the timeout and then either loads the splash ad
 * into the background layout or ends the splash. Codes are -1 on click, -2 on load error, and -3
 * on close, timeout or config failure. Every ending except the timeout also removes the fragment.
 */
package com.vellafen.openlib.splash;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dn.vi.app.base.app.BaseBindingFragment;
import com.dn.vi.app.base.cache.TimeoutScheduler;
import com.dn.vi.app.cm.xlog.LogLevelChecker;
import com.dn.vi.app.cm.xlog.LogManager;
import com.dn.vi.app.scaffold.BtnInterfaceObserver;
import com.vellafen.api.adcore.AdConfigManager;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdConfig;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.util.LiveDataResponse;
import com.vellafen.api.util.Callback2;
import com.vellafen.openlib.binding.SplashAdBinding;
import com.tz.gg.appproxy.EventDispatcher;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdFragment extends BaseBindingFragment<SplashAdBinding> {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Emptied in onDestroyView through clearCache; it may stay null, which clearCache allows for.
     */
    private HashMap viewCache4;
    private TimeoutScheduler.CancelFlag timeoutTask;

    @NotNull
    private final Lazy observerLazy = LazyKt.lazy(new Function0<BtnInterfaceObserver>() {

        @Override
        public final BtnInterfaceObserver invoke() {
            return new BtnInterfaceObserver(SplashAdFragment.this);
        }
    });

    private final BtnInterfaceObserver fetchObserver() {
        return (BtnInterfaceObserver) observerLazy.getValue();
    }

    @Override
    public SplashAdBinding createBinding(@NotNull LayoutInflater inflater,
                                         @NotNull ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SplashAdBinding binding = SplashAdBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "OpenLayoutSplashAdBindin…flater, container, false)");
        return binding;

    }

    @NotNull
    public final Observable<Integer> show(@NotNull FragmentManager fm) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        // The returned Observable comes from the same observer that the timeout, config and ad
        // callbacks emit codes to; 16908290 and "splash_ad" are passed through as given.
        return fetchObserver().showFragment(fm, 16908290, "splash_ad", this);
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventDispatcher.INSTANCE.onMessage("app_splash_start");
        TimeoutScheduler scheduler = new TimeoutScheduler(getLifecycleScope());
        TimeoutScheduler.CancelFlag cancelFlag = scheduler.schedule(5000L, new Runnable() {
            public final void run() {
                if (LogLevelChecker.isLoggable(1)) {
                    LogManager.debug("on splash display timeout");
                }
                // The timeout only emits -3; removal is left to the config or ad callbacks.
                SplashAdFragment.getObserver(SplashAdFragment.this).emit(-3);
            }
        });
        // Stored before observeAdState so the config observer finds the flag it has to cancel.
        timeoutTask = cancelFlag;
        observeAdState();
    }

    private final void observeAdState() {
        // Observed with the view lifecycle owner, it runs on every config update, not just the
        // first, and each success starts another ad load.
        AdConfigManager.getInstance().getAdLiveData().observe(getViewLifecycleOwner(), new Observer<LiveDataResponse<AdConfig>>() {
            public final void onChanged(LiveDataResponse<AdConfig> it) {
                TimeoutScheduler.CancelFlag taskCancel = SplashAdFragment.getTimeoutTask(SplashAdFragment.this);
                if (taskCancel != null) {
                    // Cancelling first keeps the timeout from emitting -3 after a config result
                    // has arrived.
                    taskCancel.cancel();
                }
                if (it.isSuccess()) {
                    SplashAdFragment.requestAd(SplashAdFragment.this);
                } else {
                    SplashAdFragment.getObserver(SplashAdFragment.this).emit(-3);
                    SplashAdFragment.dismissFragment(SplashAdFragment.this);
                }

            }
        });
    }

    /**
     * Static bridge so the anonymous callbacks can reach the private loader; dismissFragment,
     * getObserver and getTimeoutTask do the same for their members.
     */
    public static final void requestAd(@NotNull SplashAdFragment $this) {
        $this.loadSplashAd();
    }

    private final void loadSplashAd() {
        AdManager adManager = AdManager.Companion.getInstance();
        // The ad is shown inside the binding's background layout and tied to the view lifecycle
        // owner.
        FrameLayout container = ((SplashAdBinding)getBinding()).backgroundLayout;
        Intrinsics.checkNotNullExpressionValue(container, "binding.container");
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        Callback2<AdLoadResult<AdItem>> callback = new Callback2<AdLoadResult<AdItem>>() {
            public final void accept(@NotNull AdLoadResult<AdItem> adResult) {
                Intrinsics.checkNotNullParameter(adResult, "adResult");
                if (LogLevelChecker.isLoggable(1)) {
                    String message = "on splash ad state : " + adResult.getItem();
                    LogManager.debug(message);
                }

                // Statuses not listed here fall through with no code emitted.
                switch (adResult.getAdStatus()) {
                    case SHOW_SUCCESS:
                        FrameLayout frameLayout = ((SplashAdBinding)
                                getBinding()).backgroundLayout;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.container");
                        // -1 is the ARGB int 0xFFFFFFFF, so the container turns opaque white
                        // before the splash image is detached.
                        frameLayout.setBackground(new ColorDrawable(-1));
                        AppCompatImageView splashImage = ((SplashAdBinding)SplashAdFragment.this.getBinding()).splashImage;
                        Intrinsics.checkNotNullExpressionValue(splashImage, "binding.bgSplash");
                        com.dn.vi.app.base.view.ViewKt.removeFromParent(splashImage);
                        break;
                    case ERROR:
                        if (LogLevelChecker.isLoggable(3)) {
                            LogManager.warn("ad load error");
                        }
                        SplashAdFragment.getObserver(SplashAdFragment.this).emit(-2);

                        SplashAdFragment.dismissFragment(SplashAdFragment.this);
                        break;
                    case CLICK:
                        // A click emits -1 but leaves the fragment in place; only error and close
                        // remove it.
                        SplashAdFragment.getObserver(SplashAdFragment.this).emit(-1);
                        break;
                    case CLOSE:
                        SplashAdFragment.getObserver(SplashAdFragment.this).emit(-3);
                        SplashAdFragment.dismissFragment(SplashAdFragment.this);
                        break;
                }

            }

        };
        adManager.showAdInView("splash", container, owner, callback);
    }

    public static final void dismissFragment(@NotNull SplashAdFragment $this) {
        $this.removeFragment();
    }

    private final void removeFragment() {
        FragmentManager fm = null;

        try {
            // getParentFragmentManager throws when the fragment is not attached to a manager; the
            // catch leaves fm null, so removal is skipped.
            fm = this.getParentFragmentManager();
        } catch (Exception e) {
        }

        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(ft, "beginTransaction()");
            ft.remove(this);
            // Removal may happen after the host has saved its state, so state loss is allowed.
            ft.commitAllowingStateLoss();
        }

    }

    @Override
    public void clearCache() {
        // Guarded because the cache may never have been created.
        if (this.viewCache4 != null) {
            this.viewCache4.clear();
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    public static final BtnInterfaceObserver getObserver(@NotNull SplashAdFragment $this) {
        return $this.fetchObserver();
    }

    public static final TimeoutScheduler.CancelFlag getTimeoutTask(@NotNull SplashAdFragment $this) {
        return $this.timeoutTask;
    }

    public static final class Companion {

        @NotNull
        public static final SplashAdFragment newInstance() {
            // The arguments are an empty Bundle, so the fragment carries no parameters.
            Bundle params = new Bundle();
            SplashAdFragment fragment = new SplashAdFragment();
            fragment.setArguments(params);
            return fragment;
        }

        private Companion() {
        }

    }


}
