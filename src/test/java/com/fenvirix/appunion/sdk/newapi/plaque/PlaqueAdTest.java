/*
 * Loads a PlaqueAd, shows it over the activity and finds its dialog with
 * ShadowDialog.getLatestDialog. A click on the parent of the plaque container counts as an ad
 * click, the close button dismisses the dialog, and a second show after closing must open a new
 * dialog that is showing.
 */
package com.fenvirix.appunion.sdk.newapi.plaque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.fenvirix.appunion.sdk.R;
import com.fenvirix.appunion.sdk.newapi.AdEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * PlaqueAd loads its picture, shows in a dialog over the activity, takes a click and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaqueAdTest {

    @Test
    public void plaqueLoadsShowsInADialogAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents();
        PlaqueAd plaqueAd = new PlaqueAd(activity, "plaque_exit");
        plaqueAd.load(events);
        shadowOf(Looper.getMainLooper()).idle();

        plaqueAd.show(activity, events);
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, so the second show below is
        // checked through the same call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((View) dialog.findViewById(R.id.rl_plaque_container).getParent()).performClick();
        dialog.findViewById(R.id.img_close).performClick();

        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events.heard);
        assertFalse(dialog.isShowing());

        // Shown again after the close, the same picture goes into a new dialog.
        plaqueAd.show(activity, events);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
