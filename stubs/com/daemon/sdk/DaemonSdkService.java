package com.daemon.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.tz.gg.pipe.Router;
import com.tz.gg.pipe.daemon.DaemonState;
import com.tz.gg.pipe.daemon.PipeCallback;
import com.tz.gg.pipe.daemon.SdkService;
import com.tz.gg.zz.lock.api.IScreenLockService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the keep-alive ("daemon") SDK that the app reaches at the route "/export/sdk/d"
 * (pipe's SdkService). It keeps no process alive: once bound it follows the system's
 * close-system-dialogs broadcast and tells the registered callbacks of the platform's keys:
 * ("plat", 1) for home, ("plat", 2) for recent apps; it hands the screen's and the charger's events
 * to the app's lock service at "/pipeext/lock/service" (screen off: resume; screen on or unlock:
 * pause; power connected: start); it starts activities as the app asks.
 */
public final class DaemonSdkService implements SdkService, IProvider {

    private final List<PipeCallback> callbacks = new CopyOnWriteArrayList<>();

    private Context context;

    private boolean running;

    private final BroadcastReceiver keyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                lockEvent(intent.getAction());
                return;
            }
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                dispatch("plat", 1);
            } else if ("recentapps".equals(reason)) {
                dispatch("plat", 2);
            }
        }
    };

    private static void lockEvent(String action) {
        IScreenLockService lock = Router.INSTANCE.resolve("/pipeext/lock/service");
        if (lock == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            lock.resume();
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            lock.start();
        } else {
            lock.pause();
        }
    }

    private void dispatch(String event, int key) {
        for (PipeCallback callback : callbacks) {
            callback.accept(event, key);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void bind(Context context) {
        if (running && this.context == context.getApplicationContext()) {
            return;
        }
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(keyReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(keyReceiver, filter);
        }
        running = true;
    }

    @Override
    public void init2() {
    }

    @Override
    public void registerCallback(PipeCallback cb) {
        if (!callbacks.contains(cb)) {
            callbacks.add(cb);
        }
    }

    @Override
    public void release() {
        if (running) {
            context.unregisterReceiver(keyReceiver);
            running = false;
        }
        callbacks.clear();
    }

    @Override
    public void unregisterCallback(PipeCallback cb) {
        callbacks.remove(cb);
    }

    @Override
    public String getName() {
        return "daemon-stand-in";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public DaemonState getState() {
        return DaemonState.INSTANCE.getEmpty();
    }

    @Override
    public void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void launchActivity(Context context, Intent intent) {
        startActivity(context, intent);
    }
}
