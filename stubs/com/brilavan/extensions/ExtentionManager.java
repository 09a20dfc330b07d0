// Stand-in for the game SDK's extensions module, whose back ends can't be had.
package com.brilavan.extensions;

import android.app.Application;

import com.brilavan.ModuleStandIn;

public class ExtentionManager extends ModuleStandIn {

    private static final ExtentionManager INSTANCE = new ExtentionManager();

    public static ExtentionManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application app) {
        log("applicationAttachBaseContext");
    }
}
