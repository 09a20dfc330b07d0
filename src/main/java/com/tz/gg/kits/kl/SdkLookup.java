package com.tz.gg.kits.kl;

import com.tz.gg.pipe.Router;
import com.tz.gg.pipe.daemon.DaemonState;
import com.tz.gg.pipe.daemon.SdkService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the daemon state through the router. Falls back to the default when the route yields no
 * SdkService or its state is null.
 */
final class SdkLookup extends Lambda<DaemonState> implements Function0<DaemonState> {
    public static final SdkLookup INSTANCE = new SdkLookup();

    @Override
    public final DaemonState invoke() {
        Object bean = Router.INSTANCE.resolve("/export/sdk/d");
        DaemonState state = bean instanceof SdkService ? ((SdkService) bean).getState() : null;
        return state != null ? state : DaemonState.INSTANCE.getEmpty();
    }

    SdkLookup() {
        super(0);
    }
}
