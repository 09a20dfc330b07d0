/*
 * Toggles the settings popup when the settings button is tapped.
 */
package com.tz.gg.zz.lock.ui;

import android.view.View;
import android.widget.ImageView;

import com.tz.gg.zz.lock.LockLog;
import com.tz.gg.zz.lock.charge.popup.SettingsPopup;

import app.strings.EncodedStrings;

final class SettingsButtonClickListener implements View.OnClickListener {
    final ImageView anchor;
    final SettingsPopup settingsPopup;

    @Override
    public final void onClick(View view) {
        // Shows the popup below the anchor, 2 px to the right, and disables the anchor until
        // PopupDismissListener re-enables it. A disabled anchor gets no clicks, so the hide branch
        // runs only while the popup shows with the anchor still enabled.
        if (!this.settingsPopup.isShowing()) {
            LockLog.getSharedLogger().debug(EncodedStrings.INSTANCE.settingsShowMessage());
            this.settingsPopup.showAsDropDown(this.anchor, 2, 0);
            this.anchor.setEnabled(false);
            return;
        }
        LockLog.getSharedLogger().debug(EncodedStrings.INSTANCE.settingsHideMessage());
        this.settingsPopup.dismiss();
    }

    SettingsButtonClickListener(SettingsPopup settingsPopup, ImageView imageView) {
        this.settingsPopup = settingsPopup;
        this.anchor = imageView;
    }
}
