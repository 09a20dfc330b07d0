package com.qq.gh;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.work.Configuration;

import app.ads.game.registry.AdPageRegistry;
import app.ads.game.registry.GameMfzsProvider;
import app.ads.game.registry.RedPacketFragmentProvider;
import app.scene.PopupScenesManager;
import com.brilavan.core.kinetic.model.CoreConfig;
import com.brilavan.core.kinetic.model.SdkDispatcher;
import com.dn.vi.app.base.app.AppHolder;
import com.dn.vi.app.base.app.AppInitializer;
import com.dn.vi.app.cm.xlog.LogManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$desktop;
import com.alibaba.android.arouter.routes.ARouter$$Group$$dialog;
import com.alibaba.android.arouter.routes.ARouter$$Group$$export;
import com.alibaba.android.arouter.routes.ARouter$$Group$$extsrv;
import com.alibaba.android.arouter.routes.ARouter$$Group$$open;
import com.alibaba.android.arouter.routes.ARouter$$Group$$toutiaonews;
import com.alibaba.android.arouter.routes.ARouter$$Group$$pipeext;
import com.tz.gg.kits.feed.TabRegistry;
import com.tz.gg.zz.lock.FeedFragmentFactory;
import com.qq.service.KeepAliveService;
import com.tz.gg.appproxy.AppSdk;
import com.tz.gg.appproxy.lifecycle.LifecycleCallbacks;
import com.vellafen.openlib.manager.AwakeManager;
import com.tz.gg.pipe.daemon.SdkDelegate;
import com.vellafen.platformlib.c.PlatformInfoImpl;
import unlock.ad.redpack.plus.RedPackPlusProvider;

/**
 * The app's Application: it holds itself for the code without a Context, and sets the base
 * library going (app component, activity counter, logging, the Rx error handler), then the game
 * SDK (its core, modules and lifecycle fan-out), the keep-alive service, the app SDK layer on its
 * platform host (which starts the ad platform), openlib's awake check and splash/awaken route, the
 * app's scene routes and triggers, and the lock-screen ad pages' providers. WorkManager initialises on
 * first use with the configuration given here.
 */
public class GameApplication extends Application implements Configuration.Provider {

    private AppInitializer initializer;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppHolder.attach(this);
        initializer = new AppInitializer(this);
        initializer.init(base);
        SdkDispatcher.attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogManager.init(this, "app", (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        initializer.initProcess();
        SdkDispatcher.onApplicationCreate(this);
        SdkDispatcher.initSdk(this, new CoreConfig.Builder().build());
        KeepAliveService.starter.start(this);
        AppSdk.preInit(this, new PlatformInfoImpl(), versionCode());
        AppSdk.postInit();
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        registerActivityLifecycleCallbacks(AwakeManager.Companion.getInstance());
        PopupScenesManager.Shared.getInstance().attachAll(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$desktop());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$open());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$extsrv());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$export());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$toutiaonews());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$pipeext());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$dialog());
        TabRegistry.setCreator(new FeedFragmentFactory());
        SdkDelegate.INSTANCE.bind(this);
        AdPageRegistry.register("game_mfzs", GameMfzsProvider::new);
        AdPageRegistry.register("red_pack_plus", RedPackPlusProvider::new);
        AdPageRegistry.register("red_packet", RedPacketFragmentProvider::new);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    private String versionCode() {
        try {
            return String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
