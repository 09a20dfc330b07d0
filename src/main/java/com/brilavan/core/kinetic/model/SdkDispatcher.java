/*
 * Fans out Application and Activity lifecycle events from the host app to the core manager and a
 * set of optional feature managers: ads, tracking, tj, push, pay, social and extensions.
 * attachBaseContext must run first, since it fetches each manager singleton, and later calls skip
 * any manager whose field stayed null. Three static flags make attachBaseContext,
 * onApplicationCreate and initSdk run once each. The first two also report launch stages 0 and 1
 * through ReportManager, in the main process only. onApplicationCreate loads an activity-name list
 * from assets and registers callbacks that forward create, resume and pause events, filtered by
 * isActivityAllowed.
 */
package com.brilavan.core.kinetic.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilavan.ad.common.ADManager;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.common.utils.ProcessUtils;
import com.brilavan.core.kinetic.assetmap.AssetNameMap;
import com.brilavan.core.kinetic.jni.UmengNative;
import com.brilavan.extensions.ExtentionManager;
import com.brilavan.pay.manager.PayManager2;
import com.brilavan.push.PHManager;
import com.brilavan.social.SocialManager;
import com.brilavan.tj.TJManager;
import com.brilavan.track.TrackManager;
import com.dn.vi.app.base.app.AppHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkDispatcher {
    private static boolean applicationCreated;
    private static boolean attachedBase;
    /**
     * Config from the first initSdk call; null until then.
     */
    private static CoreConfig initListener;
    private static boolean sdkInited;
    /**
     * Manager fields are set only by initManagers; null means attachBaseContext has not run or
     * that lookup threw.
     */
    private static ADManager adManager;
    private static TrackManager trackManager;
    private static TJManager tjManager;
    private static PHManager pushManager;
    private static PayManager2 payManager;
    private static SocialManager socialManager;
    private static ExtentionManager extensionManager;

    /**
     * Each lookup has its own try, so a lookup that throws leaves only its own field null and the
     * rest still load. Catching Throwable covers Error subclasses as well as exceptions.
     */
    private static void initManagers() {
        try {
            adManager = ADManager.getInstance();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            trackManager = TrackManager.getInstance();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            tjManager = TJManager.getInstance();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            pushManager = PHManager.getInstance();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            payManager = PayManager2.getInstance3();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            socialManager = SocialManager.getInstance();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            extensionManager = ExtentionManager.getInstance();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void initUmeng(Context ctx) {
        Logger2.trace("dnsdk", "initUmeng");
        UmengNative.init();
    }
    /**
     * Entries from the list array of wb/actwhitelist.json. It stays null if the asset has no list
     * or fails to parse, and then every activity is allowed.
     */
    private static JSONArray activityWhitelist;

    // Activities matching an entry of the list are skipped by the dispatch methods
    private static boolean isActivityAllowed(String activityName) {
        // Matching is a case-insensitive substring test in either direction. Entry "splash"
        // matches "ui.SplashActivity", and entry "mainactivityhost" matches "MainActivity". Empty
        // entries are skipped, and an empty name or a null list allows the activity.
        Logger2.trace("aaasss", "checkActivityName  name : " + activityName);
        if (!TextUtils.isEmpty(activityName) && activityWhitelist != null) {
            for (int i = 0; i < activityWhitelist.length(); i++) {
                try {
                    activityName = activityName.toLowerCase();
                    String value = activityWhitelist.getString(i).toLowerCase();
                    if (!TextUtils.isEmpty(value) && (activityName.contains(value) || value.contains(activityName))) {
                        Logger2.trace("aaasss", "checkActivityName  name : " + activityName);
                        return false;
                    }
                } catch (JSONException e) {
                    // An unreadable entry is skipped and the loop continues with the next one.
                    e.printStackTrace();
                }
            }
        }
        Logger2.trace("aaasss", "checkActivityName  name : " + activityName);
        return true;
    }
    
    public static void onActivityStarted2(Activity activity) {
    }

    public static void onActivityStopped2(Activity activity) {
    }

    public static void onActivityDestroyed2(Activity activity) {
    }

    /**
     * Repeat calls are no-ops. Ad, pay and extension managers receive this in every process, while
     * the stage 0 report and the track, tj and push managers are limited to the main process.
     */
    public static void attachBaseContext(Application app, Context context) {
        if (attachedBase) {
            return;
        }
        attachedBase = true;
        AppHolder.attach(app);
        CoreManager.getCoreManager().applicationAttachBaseContext(app, context);
        // Must precede the manager calls below; without it they, and the manager calls in
        // onApplicationCreate and initSdk, are all skipped.
        initManagers();
        if (adManager != null) {
            adManager.applicationAttachBaseContext(app, context);
        }
        if (ProcessUtils.isMainProcess(app)) {
            ReportManager.reportLaunchStage(0);
            if (trackManager != null) {
                trackManager.applicationAttachBaseContext(app, context);
            }
            if (tjManager != null) {
                tjManager.applicationAttachBaseContext(app, context);
            }
            if (pushManager != null) {
                pushManager.applicationAttachBaseContext(app, context);
            }
        }
        if (payManager != null) {
            payManager.applicationAttachBaseContext(app, context);
        }
        if (extensionManager != null) {
            extensionManager.applicationAttachBaseContext(app);
        }
    }

    /**
     * Runs once. Push here is called in every process, unlike in attachBaseContext, where it is
     * limited to the main process.
     */
    public static void onApplicationCreate(Application app) {
        if (applicationCreated) {
            return;
        }
        applicationCreated = true;
        CoreManager.getCoreManager().applicationOnCreate(app);
        if (adManager != null) {
            adManager.applicationOnCreate(app);
        }
        if (ProcessUtils.isMainProcess(app)) {
            ReportManager.reportLaunchStage(1);
            if (trackManager != null) {
                trackManager.applicationOnCreate(app);
            }
            if (tjManager != null) {
                tjManager.applicationOnCreate(app);
            }
        }
        if (pushManager != null) {
            pushManager.applicationOnCreate(app);
        }
        if (payManager != null) {
            payManager.applicationOnCreate(app);
        }
        if (extensionManager != null) {
            extensionManager.applicationOnCreate(app);
        }
        // Loaded before the callbacks are registered, so the first forwarded activity is already
        // filtered.
        loadWhitelist(app);
        // Only created, resumed and paused are forwarded; the other callbacks do nothing.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                SdkDispatcher.onActivityCreated2(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                SdkDispatcher.onActivityResumed2(a);
            }

            @Override
            public void onActivityPaused(Activity a) {
                SdkDispatcher.onActivityPaused2(a);
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    /**
     * A parse failure is only printed and leaves the list as it was, which is null on the first
     * load.
     */
    private static void loadWhitelist(Context context) {
        String json = AssetNameMap.readAsset("wb/actwhitelist.json", context);

        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("list")) {
                activityWhitelist = obj.getJSONArray("list");
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public static CoreConfig getInitListener() {
        return initListener;
    }

    /**
     * listener must be non-null because isEnabled is called on it. sdkInited is set before any
     * manager call, so a throw partway through still makes later calls return early. The pay
     * manager gets no init here.
     */
    public static void initSdk(Context context, CoreConfig listener) {
        if (sdkInited) {
            return;
        }
        initListener = listener;
        sdkInited = true;
        initUmeng(context);
        CoreManager.getCoreManager().init();
        if (adManager != null) {
            adManager.init();
        }
        // Tracking starts only when the config is enabled; the other managers init regardless.
        if (listener.isEnabled() && trackManager != null) {
            trackManager.init();
        }
        if (tjManager != null) {
            tjManager.init(context);
        }
        if (pushManager != null) {
            pushManager.init();
        }
        if (socialManager != null) {
            socialManager.init();
        }
        if (extensionManager != null) {
            extensionManager.init();
        }
    }

    public static boolean isInited() {
        return sdkInited;
    }

    /**
     * Only pay and push receive results, and no list filter applies here.
     */
    public static void onActivityResult(Activity activity, int requestCode,
            int resultCode, Intent data) {
        if (payManager != null) {
            payManager.activityOnActivityResult(activity, requestCode, resultCode, data);
        }
        if (pushManager != null) {
            pushManager.activityOnActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * A null activity or a name matched by the list stops the whole fan-out, including the core
     * manager.
     */
    public static void onActivityCreated2(Activity a) {

        if (a == null || !isActivityAllowed(a.getLocalClassName())) {
            return;
        }
        CoreManager.getCoreManager().activityOnCreate(a);
        if (adManager != null) {
            adManager.activityOnCreate(a);
        }
        if (trackManager != null) {
            trackManager.activityOnCreate(a);
        }
        if (tjManager != null) {
            tjManager.activityOnCreate(a);
        }
        if (pushManager != null) {
            pushManager.activityOnCreate(a);
        }
        if (payManager != null) {
            payManager.activityOnCreate(a);
        }
        if (socialManager != null) {
            socialManager.activityOnCreate(a);
        }
        if (extensionManager != null) {
            extensionManager.activityOnCreate(a);
        }
    }

    /**
     * Only the pay manager is told about new intents, and the activity itself is not passed on.
     */
    public static void onActivityNewIntent(Activity activity, Intent intent) {
        if (payManager != null) {
            payManager.activityOnNewIntent(intent);
        }
    }

    /**
     * Same filter and manager order as onActivityCreated2, calling each pause hook.
     */
    public static void onActivityPaused2(Activity a) {

        if (a == null || !isActivityAllowed(a.getLocalClassName())) {
            return;
        }
        CoreManager.getCoreManager().activityOnPause(a);
        if (adManager != null) {
            adManager.activityOnPause(a);
        }
        if (trackManager != null) {
            trackManager.activityOnPause(a);
        }
        if (tjManager != null) {
            tjManager.activityOnPause(a);
        }
        if (pushManager != null) {
            pushManager.activityOnPause(a);
        }
        if (payManager != null) {
            payManager.activityOnPause(a);
        }
        if (socialManager != null) {
            socialManager.activityOnPause(a);
        }
        if (extensionManager != null) {
            extensionManager.activityOnPause(a);
        }
    }

    /**
     * Same filter and manager order as onActivityCreated2, calling each resume hook.
     */
    public static void onActivityResumed2(Activity a) {

        if (a == null || !isActivityAllowed(a.getLocalClassName())) {
            return;
        }
        CoreManager.getCoreManager().activityOnResume(a);
        if (adManager != null) {
            adManager.activityOnResume(a);
        }
        if (trackManager != null) {
            trackManager.activityOnResume(a);
        }
        if (tjManager != null) {
            tjManager.activityOnResume(a);
        }
        if (pushManager != null) {
            pushManager.activityOnResume(a);
        }
        if (payManager != null) {
            payManager.activityOnResume(a);
        }
        if (socialManager != null) {
            socialManager.activityOnResume(a);
        }
        if (extensionManager != null) {
            extensionManager.activityOnResume(a);
        }
    }

}
