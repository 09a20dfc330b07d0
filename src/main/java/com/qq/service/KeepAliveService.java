/*
 * Runs a foreground service that keeps a notification up and reacts to one notification-click
 * action. ServiceStarter.start launches the service. Each start with a non-null intent first
 * promotes the service to the foreground with a notification, then dispatches on the intent's
 * action. A single GfNotificationBuilder is built lazily, once per service instance, from the
 * application context and the icon id from LocalScreenModule. The foreground notification and the
 * click handler share it.
 */
package com.qq.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.libLocalScreen.LocalScreenModule;

import app.notify.GfNotificationBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeepAliveService extends Service {
    /**
     * The only instance, since the constructor is private; callers go through
     * KeepAliveService.starter.start(context).
     */
    public static final ServiceStarter starter = new ServiceStarter();
    private final Lazy cacheLazy;

    public KeepAliveService() {
        // Nothing is built here; the first getCache call runs CacheInitializer, and later calls
        // return the same builder.
        cacheLazy = LazyKt.lazy(new CacheInitializer());
    }

    public static final class ServiceStarter {

        private ServiceStarter() {
        }

        // Prefers a foreground service start on API 26+, falls back to a plain start.
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            Intent intent = new Intent(context, KeepAliveService.class);
            // Stays 0 when the API level is below 26 or startForegroundService threw, and then the
            // plain startService path runs; failures on both paths are swallowed with no trace.
            int started = 0;
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent);
                    started = 1;
                }
            } catch (Exception e) {}
            if (started == 0) {
                try {
                    context.startService(intent);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        int result;
        // A null intent skips handleIntent, so that start neither calls startForeground nor
        // handles any action.
        if (intent != null) {
            handleIntent(intent);
            result = super.onStartCommand(intent, flags, startId);
        } else {
            result = super.onStartCommand(intent, flags, startId);
        }

        return result;
    }

    private final void handleIntent(Intent intent) {
        // Runs before the action is inspected, so every non-null start is promoted to the
        // foreground whatever its action is.
        startForegroundNotification();
        String action = intent.getAction();
        if (action != null) {
            int hash = action.hashCode();

            // The hash only filters cheaply; equals makes the real match, so a different action
            // with the same hash does nothing.
            if (hash == 710767868) {
                if (action.equals("com.dn.vi.gf.NOTIFY_CLICKED")) {
                    getCache().show(this);
                }
            }
        }

    }

    private final void startForegroundNotification() {

        // The fixed id means repeated starts replace one notification rather than stacking new
        // ones.
        startForeground(18923, getCache().buildNotification());
    }

    private final GfNotificationBuilder getCache() {
        return (GfNotificationBuilder) this.cacheLazy.getValue();
    }

    // Lazily creates the notification helper from the application context.
    private final class CacheInitializer extends Lambda<GfNotificationBuilder> implements Function0<GfNotificationBuilder> {

        CacheInitializer() {
            super(0);
        }

        @Override
        public final GfNotificationBuilder invoke() {
            Context context = KeepAliveService.this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.applicationContext");
            int iconResId = LocalScreenModule.Companion.getInstance().getIconResId();
            return new GfNotificationBuilder(context, iconResId);
        }
    }
}
