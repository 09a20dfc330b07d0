// Stand-in for the game SDK's push module, whose push back end can't be had.
package com.brilavan.push;

import android.app.Activity;
import android.content.Intent;

import com.brilavan.ModuleStandIn;

public class PHManager extends ModuleStandIn {

    private static final PHManager INSTANCE = new PHManager();

    public static PHManager getInstance() {
        return INSTANCE;
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("activityOnActivityResult " + requestCode + " " + resultCode);
    }
}
