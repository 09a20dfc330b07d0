/*
 * Shows a charging screen with the battery level as text and as a Lottie frame, a shimmer effect,
 * a native ad, and a settings popup anchored to the close icon. initData loads the animation
 * asset. onActivityCreated then reports the show, binds the activity-scoped battery model,
 * observes battery state, ties the shimmer to the view lifecycle and loads the ad. From the popup
 * the user can open a confirmation dialog. Its positive button saves the lock time with false and
 * finishes the host activity.
 */
package com.tz.gg.zz.lock.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.dn.vi.app.base.app.BaseActivity;
import com.dn.vi.app.base.app.BaseBindingFragment;
import com.dn.vi.app.base.app.t.TipKt;
import com.dn.vi.ext.lottie.LottieAnimSpec;
import com.dn.vi.ext.lottie.RxLottieLoader;
import com.drakeet.purewriter.LifecycleUtils;
import com.drakeet.purewriter.SimpleLifecycleObserver;
import com.vellafen.admodule.render.template.TemplateKt;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.api.ad.wrapper.ViewGroupExt;
import com.vellafen.openlib.manager.Battery;
import com.vellafen.openlib.manager.BatteryState;
import com.romainpiel.shimmer.Shimmer;
import com.tz.gg.kits.battery.BatteryInfoModel;
import com.tz.gg.zz.lock.LockEnvManager;
import com.tz.gg.zz.lock.LockLog;
import com.tz.gg.zz.lock.charge.popup.SettingsPopup;
import com.tz.gg.newsfeed.R;
import com.tz.gg.zz.nfs.bindings.RedPackDialogBinding;

import app.battery.LockKcalTracker;
import app.strings.EncodedStrings;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SmartChargeFragment extends BaseBindingFragment<RedPackDialogBinding> {
    public static final Companion Companion = new Companion(null);
    private HashMap cache5;
    /**
     * Resolved on first use through the activity's ViewModelProvider, so the model is shared with
     * anything else in the same activity that asks for BatteryInfoModel. Because requireActivity
     * throws when detached, first access must come after the fragment is attached.
     */
    private final Lazy<BatteryInfoModel> viewModel = LazyKt.lazy(new Function0<BatteryInfoModel>() {
        @Override
        public final BatteryInfoModel invoke() {
            ViewModel viewModel = new ViewModelProvider(SmartChargeFragment.this.requireActivity()).get(BatteryInfoModel.class);
            return (BatteryInfoModel) viewModel;
        }
    });

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Plain constructor with no arguments bundle; the fragment reads all its data from the
         * shared model and the battery LiveData.
         */
        public final SmartChargeFragment newInstance() {
            return new SmartChargeFragment();
        }
    }

    private final BatteryInfoModel getViewModel() {
        return (BatteryInfoModel)this.viewModel.getValue();
    }

    @Override
    public void clearCache() {
        HashMap cache5 = this.cache5;
        if (cache5 != null) {
            cache5.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public RedPackDialogBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.ec__layout_empty_screen, viewGroup, false);
        return (RedPackDialogBinding) inflate;
    }

    @Override
    protected void initData() {
        super.initData();
        // The load is bound with bindUntilDestroy(), so the subscription ends with the fragment;
        // each emitted composition replaces the one on animationView.
        io.reactivex.rxjava3.core.Observable<LottieComposition> observable = new RxLottieLoader(new LottieAnimSpec("a/battery_s/data.json", "")).load(bindUntilDestroy());
        observable.subscribe(new io.reactivex.rxjava3.functions.Consumer<LottieComposition>() {
            @Override
            public void accept(LottieComposition composition) {
                ((RedPackDialogBinding) SmartChargeFragment.this.getBinding()).animationView.setComposition(composition);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Counted once for every onActivityCreated call, so a recreated fragment reports again.
        LockKcalTracker.INSTANCE.reportShow();
        final ImageView imageView = ((RedPackDialogBinding) getBinding()).closeView;
        // Posting defers the popup to a later pass of the main thread message queue, after the
        // rest of this method has run; the null check guards the binding field.
        imageView.post(new Runnable() {
            @Override
            public final void run() {
                ImageView view = imageView;
                if (view != null) {
                    showSettingsPopup(view);
                }
            }
        });
        ((RedPackDialogBinding) getBinding()).setModel(getViewModel());
        observeBatteryLevel();
        // The shimmer cycle is 2800 ms; it is started on the view lifecycle's create event and
        // cancelled on its destroy, so it stops with the view rather than with the fragment.
        final Shimmer shimmer = new Shimmer();
        shimmer.setDuration(2800L);
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        LifecycleUtils.addObserver(lifecycle, new SimpleLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                shimmer.start(((RedPackDialogBinding) getBinding()).shimmerView);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                shimmer.cancel();
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                // The remaining lifecycle events only forward to the interface's default
                // implementations.
                SimpleLifecycleObserver.DefaultImpls.onPause(this, owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                SimpleLifecycleObserver.DefaultImpls.onResume(this, owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                SimpleLifecycleObserver.DefaultImpls.onStart(this, owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                SimpleLifecycleObserver.DefaultImpls.onStop(this, owner);
            }
        });
        loadAd();
    }

    private void observeBatteryLevel() {
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // resume for a new view.
        Battery.getStateLiveData().observe(getViewLifecycleOwner(), new Observer<BatteryState>() {
            @Override
            public final void onChanged(BatteryState batteryState) {
                int level = batteryState.getLevel();
                // Levels of 0 or below are ignored, leaving the title and the animation in
                // whatever state they were.
                if (level > 0) {
                    TextView textView = ((RedPackDialogBinding) getBinding()).titleView;
                    textView.setText(level + "%");
                    textView.setVisibility(View.VISIBLE);

                    LottieAnimationView lottieAnimationView = ((RedPackDialogBinding) getBinding()).animationView;
                    // Maps 0 to 100 percent onto frames 0 to 58 with integer division: level 50
                    // gives 29, level 100 gives 58, and level 1 gives 0, which Math.max raises to
                    // frame 1.
                    int animDuration = 58 * level / 100;
                    lottieAnimationView.setFrame(Math.max(animDuration, 1));
                    lottieAnimationView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showSettingsPopup(ImageView anchor) {
        // Skipped when the fragment has no context, since requireContext below would throw.
        if (getContext() != null) {
            final SettingsPopup create = (SettingsPopup) SettingsPopup.create();
            // Not focusable, and a touch outside dismisses it.
            create.setFocusable(false);
            create.setLayout(requireContext(), R.layout.cs__popupwindow_settings);
            create.setOutsideTouchable(true);
            create.setContentInitializer(new SettingsPopup.ContentInitializer() {
                @Override
                public final void initContent(View view, final SettingsPopup settingsPopup) {
                    // The close item dismisses the popup first and then opens the confirmation
                    // dialog.
                    view.findViewById(R.id.pw_item_close_cardscreen).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            LockLog.getSharedLogger().debug(EncodedStrings.INSTANCE.settingsCloseClickMessage());
                            settingsPopup.dismiss();
                            showCloseConfirm();
                        }
                    });
                }
            });
            // The dismiss listener re-enables the anchor after a delay; the click listener set
            // below then toggles the popup on later taps.
            create.setOnDismissListener(new PopupDismissListener(anchor));
            // This first show does not disable the anchor; only shows made through
            // SettingsButtonClickListener do.
            create.show();
            anchor.setOnClickListener(new SettingsButtonClickListener(create, anchor));
        }
    }

    private void loadAd() {
        // Renders the native ad into frameLayout with AdViewHolder as the template, tied to this
        // fragment; ShowStateObserver receives the load result and reports successful shows.
        AdManager.Companion.getInstance().showNativeAd(EncodedStrings.INSTANCE.chargeNativeAdPosition(), ViewGroupExt.toHost(((RedPackDialogBinding) getBinding()).frameLayout), this, TemplateKt.toRender(new AdViewHolder()), ShowStateObserver.INSTANCE);
    }

    private void showCloseConfirm() {
        // Positive answer turns the feature off and leaves; negative only closes the dialog.
        new AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(R.string.Sure_Close_Smart_Charge)
                .setMessage(R.string.Sure_Close_Smart_Charge_Hint)
                .setPositiveButton(R.string.yes_zh, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Saves the lock time with false, shows a toast, then finishes the host
                        // activity with no transition animation; a host that is not a BaseActivity
                        // is left open.
                        LockEnvManager.INSTANCE.saveLockTime(false);
                        TipKt.showFragmentToastRes(SmartChargeFragment.this, R.string.tip_smart_charge_closed);
                        Activity baseActivity = SmartChargeFragment.this.getActivity();
                        if (!(baseActivity instanceof BaseActivity)) {
                            baseActivity = null;
                        }
                        BaseActivity baseActivity2 = (BaseActivity) baseActivity;
                        if (baseActivity2 != null) {
                            baseActivity2.finish();
                            baseActivity2.overridePendingTransition(0, 0);
                        }
                    }
                }).setNegativeButton(R.string.no_zh, CancelClickListener.INSTANCE).show();
    }
}
