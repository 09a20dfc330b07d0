/*
 * Follows DBUtil.openDB to the DBDebugActivity it starts and builds that activity from the same
 * intent. The activity's first button shows a CommonDialog whose checkbox and buttons decide
 * Utils.getDB. The @Before reset to 0 keeps the first check of 0 independent of earlier tests.
 */
package com.vi.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.brilavan.core.kinetic.common.param.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * DBUtil.openDB starts the hidden debug screen; its dialog sets "db mode" only on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class DBDebugActivityTest {

    @Before
    public void dbModeOff() {
        Utils.setDB(0);
    }

    @Test
    public void openDbStartsTheScreenWhoseDialogSetsDbModeOnConfirm() {
        Application app = RuntimeEnvironment.getApplication();
        DBUtil.openDB(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DBDebugActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is required because openDB is given the application, not an activity, and the
        // platform needs that flag to start an activity from a non-activity context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        DBDebugActivity activity = Robolectric.buildActivity(DBDebugActivity.class, started).setup().get();
        activity.findViewById(R.id.videbug_btn1).performClick();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CheckBox box = dialog.findViewById(R.id.dialog_dbdebug_radio);
        assertFalse(box.isChecked());

        box.setChecked(true);
        // Cancel hides the dialog and leaves the mode at 0 even with the box checked, so the
        // checkbox alone sets nothing.
        dialog.findViewById(R.id.dialog_dbdebug_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, Utils.getDB());

        activity.findViewById(R.id.videbug_btn1).performClick();
        // The second click shows the same dialog instance again, so box and dialog still refer to
        // the views on screen.
        assertTrue(dialog.isShowing());
        box.setChecked(true);
        // Confirm with the box checked sets the mode to 1.
        dialog.findViewById(R.id.dialog_dbdebug_true).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, Utils.getDB());
    }
}
