/*
 * Counts calls to run and, from the eighth call on, shows a ConsoleFragment tagged "ci" on the
 * activity unless the activity has been destroyed. A no-op function subscribes to the stream
 * returned by show2, so every value it emits is ignored.
 */
package com.tz.gg.appproxy.console;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentCountdown implements Runnable {


    static final class NoopAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        static final NoopAction INSTANCE = new NoopAction();

        NoopAction() {
            super(1);
        }

        void call(int it) {

        }

        @Override
        public Unit invoke(Integer num) {
            call(num.intValue());
            return Unit.INSTANCE;
        }
    }

    private final int threshold = 8;
    private int tickCount;

    private final FragmentActivity activity;

    public FragmentCountdown(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The counter is incremented before the check and never reset, so every call after the
        // seventh shows another fragment.
        if (++this.tickCount < this.threshold) {
            // 尚未达到限定阀值
            return;
        }
        if (this.activity.isDestroyed()) {
            return;
        }
        new ConsoleFragment().show2(this.activity.getSupportFragmentManager(), "ci").subscribe(NoopAction.INSTANCE::invoke);
    }
}
