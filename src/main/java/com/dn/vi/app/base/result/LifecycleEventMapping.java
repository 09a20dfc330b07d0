/*
 * Lookup table indexed by Lifecycle.Event ordinal: ON_CREATE maps to 1, ON_DESTROY to 2, and every
 * other event stays 0, so callers can switch on small integers.
 */
package com.dn.vi.app.base.result;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
    }

    public LifecycleEventMapping() {}
}
