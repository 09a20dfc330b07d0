/*
 * Builds icon views under each setting of the shared app-icon switch and checks their visibility
 * and drawable, which are settled when the view is constructed.
 */
package com.tz.gg.zz.popup.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.vellafen.openlib.config.AppIconConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The icon view shows the app's icon while the app-icon switch is on, and hides while it is off.
 */
@RunWith(RobolectricTestRunner.class)
public class IconImageViewTest {

    /**
     * Wraps the application in an AppCompat light theme for the views built here.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);

    @After
    public void tearDown() {
        // The switch is a shared singleton, so it is turned back on after each test to keep other
        // tests from seeing it off.
        AppIconConfig.INSTANCE.setEnabled(true);
    }

    @Test
    public void showsTheAppIconOnlyWhileTheSwitchIsOn() {
        IconImageView shown = new IconImageView(context, null);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertNotNull(shown.getDrawable());

        AppIconConfig.INSTANCE.setEnabled(false);
        assertEquals(View.GONE, new IconImageView(context, null).getVisibility());
    }
}
