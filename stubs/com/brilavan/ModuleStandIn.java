// Shared base of the stand-ins for the game SDK's back-end modules (track, tj, push, social,
// extensions), whose back ends can't be had: each lifecycle call is only logged.
package com.brilavan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public abstract class ModuleStandIn {

    protected void log(String event) {
        Log.d(getClass().getSimpleName(), event);
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        log("applicationAttachBaseContext");
    }

    public void applicationOnCreate(Application app) {
        log("applicationOnCreate");
    }

    public void init() {
        log("init");
    }

    public void activityOnCreate(Activity activity) {
        log("activityOnCreate " + activity.getLocalClassName());
    }

    public void activityOnPause(Activity activity) {
        log("activityOnPause " + activity.getLocalClassName());
    }

    public void activityOnResume(Activity activity) {
        log("activityOnResume " + activity.getLocalClassName());
    }
}
