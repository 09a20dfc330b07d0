/*
 * Attaches throttled click handlers to a view through RxBinding, one taking an Android
 * OnClickListener and one a Kotlin function. Both call back with the view itself.
 */
package com.vellafen.openlib.ext;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 防重复点击事件
 */
public final class ViewClickKt {

    public static final void onceClickListener(@NotNull View $this$onceClick,
                                               @NotNull View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter($this$onceClick, "$this$onceClick");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // throttleFirst passes the first click and drops the rest inside the next 500 ms: taps at
        // 0, 200 and 600 ms fire only at 0 and 600.
        RxView.clicks($this$onceClick)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Unit>() {
                  @Override
                  public final void accept(Unit unit) {
                    listener.onClick($this$onceClick);
                  }
                });
    }

    public static final void onceClickLambda(@NotNull View $this$onceClick,
                                             @NotNull Function1<? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter($this$onceClick, "$this$onceClick");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Uses the same 500 ms window as onceClickListener, so both helpers throttle clicks in the
        // same way.
        RxView.clicks($this$onceClick)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Unit>() {
                  @Override
                  public final void accept(Unit unit) {
                    listener.invoke($this$onceClick);
                  }
                });
    }
}
