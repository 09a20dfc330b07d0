/*
 * Re-enables the settings button 200 ms after its popup is dismissed, and logs the dismissal.
 */
package com.tz.gg.zz.lock.ui;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.tz.gg.zz.lock.LockLog;

import app.strings.EncodedStrings;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ImageView anchor;

    @Override
    public final void onDismiss() {
        LockLog.getSharedLogger().debug(EncodedStrings.INSTANCE.settingsDismissMessage());
        // Posting on the anchor runs the re-enable on its thread after the delay, keeping the
        // button inert briefly after dismissal.
        this.anchor.postDelayed(new Runnable() {
            @Override
            public final void run() {
                anchor.setEnabled(true);
            }
        }, 200L);
    }

    PopupDismissListener(ImageView imageView) {
        this.anchor = imageView;
    }
}
