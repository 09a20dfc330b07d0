/*
 * Shared no-op dialog click handler; the AlertDialog dismisses itself when the button is pressed.
 */
package com.tz.gg.zz.lock.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
