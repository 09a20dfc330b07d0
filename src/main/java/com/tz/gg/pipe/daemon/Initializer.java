/*
 * Factory for DaemonManager's lazy singleton; lazyInstance invokes it once to build the instance.
 * super(0) declares a lambda that takes no parameters.
 */
package com.tz.gg.pipe.daemon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Initializer extends Lambda<DaemonManager> implements Function0<DaemonManager> {
    @Override
    public final DaemonManager invoke() {
        return new DaemonManager();
    }

    public static final Initializer INSTANCE;

    Initializer() {
        super(0);
    }

    static {
        INSTANCE = new Initializer();
    }
}
