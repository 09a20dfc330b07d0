/*
 * Checks that a TextScaleTextView and the text of a row bound through TextScaleManager resize with
 * the level stored in MMKV and loaded by TextScaleLive. The scaled view starts from its base size
 * in sp and the row from its current pixel size. Both are multiplied by the same factor, and a
 * level change recomputes each from its base, not from the size it already shows.
 */
package com.tz.gg.kits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;
import com.tz.gg.kits.d.TextScaleManager;
import com.tz.gg.kits.textscale.TextScaleTextView;
import com.tz.gg.pipe.scale.TextScaleLive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A scaled text view and the text of a row bound through TextScaleManager follow the shared scale:
 * a stored level change resizes both from their base size.
 */
@RunWith(RobolectricTestRunner.class)
public class TextScaleViewsTest {

    @Test
    public void boundViewsFollowTheStoredLevel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        TextScaleTextView scaled = new TextScaleTextView(activity, null);
        // The base size is in sp, which is why the checks multiply by one sp converted to pixels.
        scaled.setBaseTextSize(10f);
        TextView rowText = new TextView(activity);
        rowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
        LinearLayout row = new LinearLayout(activity);
        row.addView(rowText);
        root.addView(scaled);
        root.addView(row);
        activity.setContentView(root);
        TextScaleManager manager = new TextScaleManager();
        manager.onBind(row);
        // Idling runs the posted work that applies the initial scale to both views.
        shadowOf(Looper.getMainLooper()).idle();
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, activity.getResources().getDisplayMetrics());
        // At the level in effect before the test stores one, 10 sp shows as 12 sp and the 20 px
        // row as 24 px, the same factor of 1.2 on both.
        assertEquals(12f * sp, scaled.getTextSize(), 0.01f);
        assertEquals(24f, rowText.getTextSize(), 0.01f);

        // Level 3 gives a factor of 1.3: 10 sp becomes 13 sp and the row becomes 26 px, which is
        // 20 × 1.3 and not 24 × 1.3, so the row is scaled from its base.
        MMKV.defaultMMKV().encode("text:scale:level", 3);
        TextScaleLive.companion.loadLevel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13f * sp, scaled.getTextSize(), 0.01f);
        assertEquals(26f, rowText.getTextSize(), 0.01f);

        // Binding the same row a second time leaves it at 26 px and does not scale the already
        // scaled size again.
        manager.onBind(row);
        assertEquals(26f, rowText.getTextSize(), 0.01f);
    }
}
