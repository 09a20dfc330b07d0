package com.qq.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.libLocalScreen.LocalScreenModule;

import app.notify.GfNotificationBuilder;
import n.b0.c.a_2;
import n.b0.d.l_2;
import n.b0.d.m_2;
import n.e_2;
import n.g_2;

public final class KeepAliveService extends Service {
    public static final ServiceStarter starter = new ServiceStarter();
    private final e_2 cacheLazy;

    public KeepAliveService() {
        cacheLazy = g_2.b(new CacheInitializer());
    }

    public static final class ServiceStarter {

        private ServiceStarter() {
        }

        // Prefers a foreground service start on API 26+, falls back to a plain start.
        public final void start(Context context) {
            l_2.f(context, "context");

            Intent intent = new Intent(context, KeepAliveService.class);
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
        if (intent != null) {
            handleIntent(intent);
            result = super.onStartCommand(intent, flags, startId);
        } else {
            result = super.onStartCommand(intent, flags, startId);
        }

        return result;
    }

    private final void handleIntent(Intent intent) {
        startForegroundNotification();
        String action = intent.getAction();
        if (action != null) {
            int hash = action.hashCode();

            if (hash == 710767868) {
                if (action.equals("com.dn.vi.gf.NOTIFY_CLICKED")) {
                    getCache().show(this);
                }
            }
        }

    }

    private final void startForegroundNotification() {

        startForeground(18923, getCache().buildNotification());
    }

    private final GfNotificationBuilder getCache() {
        return (GfNotificationBuilder) this.cacheLazy.getValue();
    }

    // Lazily creates the notification helper from the application context.
    private final class CacheInitializer extends m_2<GfNotificationBuilder> implements a_2<GfNotificationBuilder> {

        CacheInitializer() {
            super(0);
        }

        @Override
        public final GfNotificationBuilder invoke() {
            Context context = KeepAliveService.this.getApplicationContext();
            l_2.e(context, "this.applicationContext");
            int iconResId = LocalScreenModule.Companion.getInstance().getIconResId();
            return new GfNotificationBuilder(context, iconResId);
        }
    }
}
