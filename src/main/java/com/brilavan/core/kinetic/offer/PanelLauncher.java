/*
 * Opens the link under the "panel" key of the MM channel config as a WebLauncher dialog, with an
 * empty title and flag.
 */
package com.brilavan.core.kinetic.offer;

import android.app.Activity;

import com.brilavan.core.kinetic.jni.MmChnlManager;
import com.brilavan.core.kinetic.notice.WebLauncher;

/**
 * Opens the main panel page whose link the MM channel config holds.
 */
public class PanelLauncher {

    public static void show(Activity activity) {
        WebLauncher.shared().openDialog(activity, MmChnlManager.getValueForKey("panel"), "", "");
    }
}
