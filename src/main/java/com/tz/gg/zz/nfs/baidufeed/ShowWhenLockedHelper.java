/*
 * Forwards a show-when-locked flag to the SDK's AppActivity. LockScreenSwitch checks that the SDK
 * is present before calling it.
 */
package com.tz.gg.zz.nfs.baidufeed;

import com.baidu.mobads.AppActivity;

public final class ShowWhenLockedHelper {

    public static final ShowWhenLockedHelper INSTANCE = new ShowWhenLockedHelper();

    private ShowWhenLockedHelper() {

    }

    public final void setShowWhenLocked(boolean show) {
        // Both branches pass the same value as show.
        if (show) {
            AppActivity.canLpShowWhenLocked(true);

        }else {
            AppActivity.canLpShowWhenLocked(false);
        }
    }
}
