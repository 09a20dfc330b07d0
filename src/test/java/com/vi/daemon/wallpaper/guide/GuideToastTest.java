/*
 * Counts toasts through ShadowToast while moving the main looper forward by exact amounts. The
 * first test pins GuideToast's repeat period at 2800 ms and checks that dismiss stops the repeats.
 * The second test checks that no toast appears for the manufacturer set there at API 28. Because
 * the second test changes static Build state, it restores SDK_INT in a finally block so the change
 * does not leak into later tests.
 */
package com.vi.daemon.wallpaper.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * GuideToast shows its toast again every 2.8 s until dismissed, and shows nothing where
 * ToastCompat refuses toasts.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideToastTest {

    @Test
    public void showsAgainEvery2800MsUntilDismissed() {
        GuideToast guide = new GuideToast(RuntimeEnvironment.getApplication());
        guide.show();
        assertEquals(1, ShadowToast.shownToastCount());
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast.getView());
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());

        // 2799 ms is one short of the period, so the count stays at 1. The next 1 ms reaches 2800
        // and gives the second toast, and another 2800 ms gives the third.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_799));
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_800));
        assertEquals(3, ShadowToast.shownToastCount());

        // After dismiss, 10 s would hold three more periods (10000 / 2800 is about 3.6), yet the
        // count stays at 3.
        guide.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void showsNothingOnARestrictedRomAtApi28() {
        int sdk = Build.VERSION.SDK_INT;
        ShadowBuild.setManufacturer("Xiaomi");
        // SDK_INT is a static final field, so it is set by reflection; the sdk value saved above
        // puts it back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            GuideToast guide = new GuideToast(RuntimeEnvironment.getApplication());
            guide.show();
            // 10 s leaves room for several repeats, so a count of zero means no toast was shown at
            // all, not only that the first was skipped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
