/*
 * Forwards every SdkService call to an implementation that Router resolves at path /export/sdk/d,
 * with fallbacks when none is registered. The lookup runs on each call, so a service registered
 * later is picked up without rebuilding the delegate. Without a delegate, void methods do nothing,
 * and getters return an empty string, false, or the shared empty DaemonState. The two activity
 * methods then start the intent directly on the context.
 */
package com.tz.gg.pipe.daemon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tz.gg.pipe.Router;

import kotlin.jvm.internal.Intrinsics;

public final class SdkDelegate implements SdkService {
    public final SdkService getDelegate() {
        // Callers treat a null result as no delegate. The cast throws ClassCastException if the
        // registered object is not an SdkService.
        return (SdkService) Router.INSTANCE.resolve("/export/sdk/d");
    }

    @Override
    public void bind(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context is null-checked before the lookup, so a null argument throws even when no
        // delegate exists.
        SdkService delegate = this.getDelegate();
        if (delegate != null) {
            delegate.bind(context);
        }

    }

    @Override
    public void init2() {
        SdkService delegate = this.getDelegate();
        if (delegate != null) {
            delegate.init2();
        }

    }

    @Override
    public void registerCallback(PipeCallback cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        SdkService delegate = this.getDelegate();
        if (delegate != null) {
            delegate.registerCallback(cb);
        }

    }

    @Override
    public void release() {
        SdkService delegate = this.getDelegate();
        if (delegate != null) {
            delegate.release();
        }

    }

    @Override
    public void unregisterCallback(PipeCallback cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");

        SdkService delegate = this.getDelegate();
        if (delegate != null) {
            delegate.unregisterCallback(cb);
        }

    }

    @Override
    public String getName() {
        // Both a missing delegate and a null name from the delegate map to the empty string.
        String value = "";
        SdkService delegate = this.getDelegate();
        if (delegate != null) {

            String name = delegate.getName();
            if (name == null) {
                return value;
            } else {
                return name;
            }

        }


        return value;
    }

    @Override
    public String getVersion() {
        String value = "";
        SdkService delegate = this.getDelegate();
        if (delegate != null) {

            String version = delegate.getVersion();
            if (version == null) {
                return value;
            } else {
                return version;
            }

        }

        return value;
    }

    @Override
    public boolean isRunning() {
        boolean running = false;
        SdkService delegate = this.getDelegate();
        if (delegate != null) {

            running = delegate.isRunning();
        }

        return running;
    }

    @Override
    public DaemonState getState() {
        SdkService delegate = this.getDelegate();
        DaemonState daemonState;
        if (delegate != null) {
            daemonState = delegate.getState();
            // A delegate that returns null still yields EmptyState, so callers never receive null.
            if (daemonState == null) {
                daemonState = DaemonState.INSTANCE.getEmpty();
            }
        } else {
            daemonState = DaemonState.INSTANCE.getEmpty();
        }
        return daemonState;
    }

    @Override
    public void startActivity(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        SdkService delegate = this.getDelegate();
        if (delegate != null) {
            delegate.startActivity(context, intent);
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            // setFlags replaces any flags already on the intent rather than adding to them.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

    }

    @Override
    public void launchActivity(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        SdkService delegate = this.getDelegate();
        if (delegate != null) {
            delegate.launchActivity(context, intent);
        } else {
            // Same fallback as startActivity; the two methods differ only in which delegate method
            // they forward to.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }


    }

    public static final SdkDelegate INSTANCE;

    static {
        INSTANCE = new SdkDelegate();
    }

    private SdkDelegate() {
    }
}
