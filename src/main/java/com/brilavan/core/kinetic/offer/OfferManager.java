/*
 * Each method reads a link from the MM channel config under a fixed key and hands it to
 * WebLauncher's shared instance to open as a dialog. The title is empty, and the company index
 * goes along as text.
 */
package com.brilavan.core.kinetic.offer;

import android.app.Activity;

import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.kinetic.jni.MmChnlManager;
import com.brilavan.core.kinetic.notice.WebLauncher;

/**
 * Opens the offer pages (task wall, gift page) whose links the MM channel config holds, like the
 * other pages of CoreManager; the company index goes along as the page flag.
 */
public class OfferManager extends SingletonBase {

    public static OfferManager getInstance() {
        return (OfferManager) getInstance(OfferManager.class);
    }

    public void showTaskWall(Activity activity, int companyIndex) {
        // A company index of 2 is passed as "2"; the config key alone decides which link opens.
        WebLauncher.shared().openDialog(activity, MmChnlManager.getValueForKey("taskWall"), "", String.valueOf(companyIndex));
    }

    public void showGiftPage(Activity activity, int companyIndex) {
        WebLauncher.shared().openDialog(activity, MmChnlManager.getValueForKey("gift"), "", String.valueOf(companyIndex));
    }
}
