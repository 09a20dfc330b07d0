/*
 * Shows a scene summary screen whose content comes from a ScenesViewModel shared at activity
 * scope: an icon, title, subtitle, the next button label and three info tiles. Button results
 * leave through a BtnInterfaceObserver, with -2 from close and -1 from next. A five-second
 * CountDownTimer posts the seconds left into a LiveData. Its observer puts those seconds on the
 * next button and, when they reach zero, stops the countdown, which emits -1 just as tapping next
 * does. The timer is created in onActivityCreated and cancelled in onDestroyView or stopCountdown.
 */
package com.vellafen.openlib.ui.scenes.current;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dn.vi.app.base.app.BaseBindingFragment;
import com.dn.vi.app.scaffold.BtnInterfaceObserver;
import com.vellafen.openlib.binding.SceneSummaryBinding;
import com.vellafen.openlib.ui.scenes.ScenesViewModel;
import com.vellafen.openlib.ui.scenes.ScenesViewModelFactory;
import com.vellafen.openlib.ui.scenes.SummaryInfo;
import com.vellafen.openlib.ui.scenes.TileInfo;
import com.vellafen.openlib.widget.BiTileLayout;
import com.tz.gg.appproxy.EventDispatcher;

import java.util.HashMap;

import app.strings.EncodedStrings;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SummaryFragment extends BaseBindingFragment<SceneSummaryBinding> {

    /**
     * Entry point for creating instances through Factory.newInstance.
     */
    public static final Factory factory = new Factory(null);
    private AutoNextTimer countdownTimer;
    /**
     * Built on the first getBtnObserver call and bound to this fragment.
     */
    private final Lazy btnObserver = LazyKt.lazy(new BtnObserverProvider());
    /**
     * Uses requireActivity as the ViewModel owner, so the model is shared with the activity's
     * other fragments, and the first access must happen while the fragment is attached.
     */
    private final Lazy viewModel = LazyKt.lazy(new SummaryViewModelProvider());
    /**
     * Whole seconds left in the countdown; 0 means it has run out.
     */
    private final MutableLiveData<Integer> countdown = new MutableLiveData<>();
    private HashMap viewCache11;

    private final class BtnObserverProvider extends kotlin.jvm.internal.Lambda<BtnInterfaceObserver> implements kotlin.jvm.functions.Function0<BtnInterfaceObserver> {
        @Override
        public final BtnInterfaceObserver invoke() {
            return new BtnInterfaceObserver(SummaryFragment.this);
        }

        BtnObserverProvider() {
            super(0);
        }
    }

    private final class SummaryViewModelProvider extends kotlin.jvm.internal.Lambda<ScenesViewModel> implements kotlin.jvm.functions.Function0<ScenesViewModel> {
        @Override
        public final ScenesViewModel invoke() {
            return (ScenesViewModel) new ViewModelProvider(SummaryFragment.this.requireActivity(), new ScenesViewModelFactory()).get(ScenesViewModel.class);
        }

        SummaryViewModelProvider() {
            super(0);
        }
    }

    /**
     * Creates fragments with an empty arguments Bundle.
     */
    public static final class Factory {
        private Factory() {
        }

        public final SummaryFragment newInstance() {
            Bundle args = new Bundle();
            SummaryFragment fragment = new SummaryFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Delegates to the private constructor; the static factory field is built through it with
         * null.
         */
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Ticks every 1000 ms. Seconds are truncated, so 4300 ms left posts 4. postValue is used so
     * the value reaches observers on the main thread.
     */
    private final class AutoNextTimer extends CountDownTimer {
        public AutoNextTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
            // Posts 0 explicitly, because the last tick may have left a positive value behind.
            SummaryFragment.getCountdown(SummaryFragment.this).postValue(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SummaryFragment.getCountdown(SummaryFragment.this).postValue((int) (millisUntilFinished / 1000));
        }
    }

    private final SummaryInfo getSummary() {
        return getViewModel().getSceneInfo().getSummary();
    }

    /**
     * When data is null, the tile keeps the text it already has.
     */
    private final void bindInfoTile(BiTileLayout info, TileInfo data) {
        if (data != null) {
            info.getTextView1().setText(data.getText1());
            info.getTextView2().setText(data.getText2());
        }
    }

    /**
     * Emits -1 even when no timer is running. The timer field is cleared after cancel, so
     * onDestroyView later finds nothing left to cancel.
     */
    private final void stopCountdown() {
        getBtnObserver().emit(-1);
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
            this.countdownTimer = null;
        }
    }

    @Override
    public SceneSummaryBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToParent false, since the fragment attaches the root view itself.
        SceneSummaryBinding binding = SceneSummaryBinding.inflate(inflater, container, false);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SummaryFragment.this.getBtnObserver().emit(-2);
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tapping next ends the countdown, and that emits -1.
                SummaryFragment.skipCountdown(SummaryFragment.this);
            }
        });

        // Sets the container's current layout params back unchanged and asks for a layout pass;
        // when the params are null, this step is skipped.
        View content = binding.container;
        android.view.ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params != null) {
            content.setLayoutParams(params);
            content.requestLayout();
        }
        return binding;
    }

    /**
     * The result arrives through the returned Observable: -1 for next, -2 for close.
     */
    public final Observable<Integer> show(FragmentManager fm, int requestCode, String tag) {
        return getBtnObserver().showFragment(fm, requestCode, tag, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reports the show event with the view model's report parameters before any view is filled
        // in.
        EventDispatcher.report(EncodedStrings.summaryShowEvent(), getViewModel().getReportParams());
        if (!getViewModel().getSceneInfo().getCloseVisible()) {
            View close = ((SceneSummaryBinding) getBinding()).closeButton;
            // Gone, not invisible, so the button takes no space.
            close.setVisibility(View.GONE);
        }
        final SummaryInfo summary = getSummary();
        // An icon resource of 0 means there is none, so the image from the layout stays in place.
        if (summary.getIconRes() != 0) {
            ((SceneSummaryBinding) getBinding()).headerPic.setImageResource(summary.getIconRes());
        }
        TextView textView = ((SceneSummaryBinding) getBinding()).titleView;
        textView.setText(summary.getTitle());
        TextView textView2 = ((SceneSummaryBinding) getBinding()).subTitleView;
        textView2.setText(summary.getSubTitle());
        Button button = ((SceneSummaryBinding) getBinding()).nextButton;
        button.setText(summary.getNextText());
        BiTileLayout biTileLayout = ((SceneSummaryBinding) getBinding()).infoTile1;
        bindInfoTile(biTileLayout, summary.getInfo1());
        BiTileLayout biTileLayout2 = ((SceneSummaryBinding) getBinding()).infoTile2;
        bindInfoTile(biTileLayout2, summary.getInfo2());
        BiTileLayout biTileLayout3 = ((SceneSummaryBinding) getBinding()).infoTile3;
        bindInfoTile(biTileLayout3, summary.getInfo3());
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        this.countdown.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer seconds) {
                // A positive value appends the seconds to the label, for example the next text
                // followed by " (3s)". Null or 0 restores the plain label and stops the countdown,
                // which emits -1.
                if (seconds != null && seconds.intValue() > 0) {
                    Button nextButton = ((SceneSummaryBinding) SummaryFragment.this.getBinding()).nextButton;
                    nextButton.setText(summary.getNextText() + " (" + seconds + "s)");
                } else {
                    Button nextButton = ((SceneSummaryBinding) SummaryFragment.this.getBinding()).nextButton;
                    nextButton.setText(summary.getNextText());
                    SummaryFragment.skipCountdown(SummaryFragment.this);
                }
            }
        });
        // counts down five seconds, then moves on automatically
        this.countdownTimer = new AutoNextTimer(5000);
        // The field is read back into a local and null-checked before starting.
        AutoNextTimer autoNextTimer = this.countdownTimer;
        if (autoNextTimer != null) {
            autoNextTimer.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timer so it stops counting after the view is gone.
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
            this.countdownTimer = null;
        }
        clearCache();
    }

    private final ScenesViewModel getViewModel() {
        return (ScenesViewModel) this.viewModel.getValue();
    }

    public final BtnInterfaceObserver getBtnObserver() {
        return (BtnInterfaceObserver) this.btnObserver.getValue();
    }

    /**
     * Static accessors that let the timer and the click listener reach the fragment's private
     * members.
     */
    public static final MutableLiveData getCountdown(SummaryFragment fragment) {
        return fragment.countdown;
    }

    public static final void skipCountdown(SummaryFragment fragment) {
        fragment.stopCountdown();
    }

    /**
     * Clears the view cache map only if it has been created.
     */
    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache11;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
