/*
 * Keeps one StateCounter for each type code supplied by AppHost, and all counters share the same
 * FeatureSwitch. The constructor registers four codes, and getPool returns the counter registered
 * for a code.
 */
package com.tz.gg.appproxy;

import android.util.SparseArray;

import app.core.FeatureSwitch;
import app.core.AppHost;
import kotlin.jvm.internal.Intrinsics;

public final class StatePools {
    private final SparseArray<StateCounter> pools;
    private final AppHost constMarker;
    private final FeatureSwitch stateChecker;

    public StatePools(AppHost constMarker, FeatureSwitch stateChecker) {
        Intrinsics.checkNotNullParameter(constMarker, "constMarker");
        Intrinsics.checkNotNullParameter(stateChecker, "stateChecker");
        this.constMarker = constMarker;
        this.stateChecker = stateChecker;
        pools = new SparseArray<>();
        // If two type codes are equal, the later put replaces the earlier counter, leaving fewer
        // than four pools.
        pools.put(this.constMarker.getMmTypeCode(), new StateCounter(this.stateChecker));
        pools.put(this.constMarker.getGameTypeCode(), new StateCounter(this.stateChecker));
        pools.put(this.constMarker.getAdTypeCode(), new StateCounter(this.stateChecker));
        pools.put(this.constMarker.getXyxTypeCode(), new StateCounter(this.stateChecker));
    }

    public final StateCounter getPool(int type) {
        SparseArray<StateCounter> pool = pools;
        Object value = pool.get(type);
        // An unregistered type makes SparseArray.get return null, and this check then throws a
        // NullPointerException instead of returning null.
        Intrinsics.checkNotNullExpressionValue(value, "pool.get(type)");
        return (StateCounter) value;
    }
}
