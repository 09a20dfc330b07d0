/*
 * Starts the platform pieces once per process in a fixed order: ARouter, the route groups
 * registered by hand, MMKV, and then the ad provider fetched by its path. Callers reach the single
 * instance through Companion.getInstanceLazy, which returns an instance created when the class
 * loads.
 */
package com.vellafen.platformlib;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ad_biz;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ad_biz_xyx;
import com.alibaba.android.arouter.routes.ARouter$$Group$$image_biz;
import com.alibaba.android.arouter.routes.ARouter$$Group$$log_biz;
import com.alibaba.android.arouter.routes.ARouter$$Group$$platform;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets the ad platform going once per process: the router with the platform's route groups,
 * the key-value store, and the ad service (which then follows the core's ad config).
 */
public final class PlatformManager {

    public static final Companion Companion = new Companion();

    private static final PlatformManager INSTANCE = new PlatformManager();

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private PlatformManager() {
    }

    public final void initialize(Context context) {
        // compareAndSet lets exactly one caller through even when threads race. The flag is set
        // before any step runs, so a later call returns early even if this one threw.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        // Needs a context whose application context is an Application, or the cast throws
        // ClassCastException.
        Application app = (Application) context.getApplicationContext();
        ARouter.init(app);
        ARouter router = ARouter.getInstance();
        // Each group must be registered before any build call, or paths in it such as /ad_biz/api
        // and /image_biz/api do not resolve.
        router.addRouteGroup(new ARouter$$Group$$ad_biz());
        router.addRouteGroup(new ARouter$$Group$$log_biz());
        router.addRouteGroup(new ARouter$$Group$$image_biz());
        router.addRouteGroup(new ARouter$$Group$$ad_biz_xyx());
        router.addRouteGroup(new ARouter$$Group$$platform());
        MMKV.initialize(app);
        // Navigating to a provider path creates that provider and calls its init, so MMKV is
        // already initialized when it runs.
        router.build("/ad_biz/api").navigation();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The process's one PlatformManager.
         */
        public final PlatformManager getInstanceLazy() {
            return INSTANCE;
        }
    }
}
