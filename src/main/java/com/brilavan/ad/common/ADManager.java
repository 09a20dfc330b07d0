package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.utils.Logger2;

/**
 * The ad module's entry that SdkDispatcher drives: it follows the app and the current activity,
 * where ads open.
 */
public class ADManager extends SingletonBase {

    private Application application;
    private Activity activity;

    public static ADManager getInstance() {
        return (ADManager) getInstance(ADManager.class);
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
    }

    public void applicationOnCreate(Application app) {
        application = app;
    }

    public void init() {
        Logger2.debug("ad-manager", "init");
    }

    public void activityOnCreate(Activity a) {
        activity = a;
    }

    public void activityOnPause(Activity a) {
    }

    public void activityOnResume(Activity a) {
        activity = a;
    }

    /**
     * The activity ads open in: the one last created or resumed.
     */
    public Activity getActivity() {
        return activity;
    }
}
