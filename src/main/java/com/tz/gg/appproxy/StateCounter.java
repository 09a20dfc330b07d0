package com.tz.gg.appproxy;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.FeatureSwitch;
import kotlin.jvm.internal.Intrinsics;

/**
 * An atomic integer state whose ready and busy checks pass the current value to the given
 * FeatureSwitch.
 */
public final class StateCounter extends AtomicInteger {
    private final FeatureSwitch stateChecker;

    public StateCounter(FeatureSwitch stateChecker) {
        // The value starts at -1, before any state has been set.
        super(-1);
        Intrinsics.checkNotNullParameter(stateChecker, "stateChecker");
        this.stateChecker = stateChecker;
    }

    public final boolean isReady() {
        int v = get();
        return stateChecker.isSuccess(v);
    }

    public final boolean isBusy() {
        int v = get();
        return stateChecker.isBusy(v);
    }
}
