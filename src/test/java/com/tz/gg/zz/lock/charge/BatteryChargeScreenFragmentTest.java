/*
 * Covers the charge page of LockScreenActivity, BatteryChargeScreenFragment, from the battery
 * level to the close-news flow. A sticky battery broadcast is sent before the activity is built,
 * and a one-second idle lets posted work run before the binding is read. The settings button opens
 * a popup, whose close-news item dismisses it and raises a confirm dialog. Confirming turns the
 * lock-charge switch off, shows a toast and finishes the activity.
 */
package com.tz.gg.zz.lock.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.tz.gg.newsfeed.R;
import com.tz.gg.zz.lock.LockCompat;
import com.tz.gg.zz.lock.LockScreenActivity;
import com.tz.gg.zz.nfs.bindings.BatChaContainerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The charging screen shows the battery level and a feed tab; its settings popup's "close news"
 * asks, turns the lock screens off, tells so and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryChargeScreenFragmentTest {

    @Test
    public void showsTheLevelAndTheFeedAndClosingNewsTurnsTheScreenOff() {
        // Sticky, so a receiver registered later still receives it on registration; a level of 50
        // on a scale of 100 must read 50%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // intentFor with PAGE_CHARGE makes the charge fragment the content.
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class,
                LockScreenActivity.intentFor(RuntimeEnvironment.getApplication(), LockScreenActivity.PAGE_CHARGE)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BatteryChargeScreenFragment screen = (BatteryChargeScreenFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        BatChaContainerBinding binding = screen.getBinding();

        assertEquals("50%", binding.batteryPercentText.getText().toString());
        assertEquals(View.VISIBLE, binding.batteryProgress.getVisibility());
        // The feed is a child fragment under the tag newsFeed.
        assertNotNull(screen.getChildFragmentManager().findFragmentByTag("newsFeed"));

        binding.settingButton.performClick();
        // Robolectric tracks the latest PopupWindow shown, so the settings popup is found without
        // a reference from the fragment.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.pw_item_close_news).performClick();
        // Choosing the item dismisses the popup before the dialog appears.
        assertFalse(popup.isShowing());

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The idle after the click runs whatever the confirm posted before the switch, toast and
        // finish are checked.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch reads off, the toast carries the closed-feature text, and the activity is
        // finishing.
        assertFalse(LockCompat.isLockCharEnabled());
        assertEquals(activity.getString(R.string.tip_smart_charge_closed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
