/*
 * Gets the SplashConfig singleton, checks that its orientation is 1, and builds the splash view
 * for a freshly set up activity. The view must have a background image with a drawable and a tip
 * layout whose first child shows the vigame_health_title string in black.
 */
package com.brilavan.core.kinetic.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavan.core.kinetic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app config from ConfigVigame.xml shapes the splash view with its health advice.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest {

    @Test
    public void splashViewCarriesTheHealthAdvice() {
        SplashConfig config = SplashConfig.getInstance();
        assertEquals(1, config.getOrientation());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.view.View splash = config.createSplashView(activity, false);

        assertNotNull(((ImageView) splash.findViewById(R.id.vigame_splash_bg)).getDrawable());
        LinearLayout tip = splash.findViewById(R.id.vigame_splash_tip);
        // Six is the full child count of the tip layout, title included, so adding or dropping an
        // advice line changes this number.
        assertEquals(6, tip.getChildCount());
        TextView title = (TextView) tip.getChildAt(0);
        assertEquals(activity.getString(R.string.vigame_health_title), title.getText().toString());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
    }
}
