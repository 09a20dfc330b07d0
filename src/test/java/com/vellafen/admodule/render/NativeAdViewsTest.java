/*
 * Feeds a NativeAdData built by the ad helper to two renderers and inspects the view each one
 * returns: where the media view ends up, which texts fill which views, and whether tapping close
 * reaches the ad. Each test uses a fresh parent layout so the returned root can be checked against
 * it.
 */
package com.vellafen.admodule.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vellafen.admodule.R;
import com.vellafen.api.ad.model.NativeAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad views: the renderers put a native ad's media and texts into the container, and the
 * close view reaches the ad's close listener.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdViewsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private NativeAdData ad(View media, List<View> closes) {
        // The title, call-to-action text and media view are the values the assertions look for;
        // the other arguments are left empty or null.
        NativeAdData data = new NativeAdData("Title", "Desc", media, 1, null, "Open", "", null, null, null);
        // Every close callback appends its view to the given list, so the list's size counts the
        // closes.
        data.setCloseListener(closes::add);
        return data;
    }

    @Test
    public void singleMediaRendersTheMediaIntoItsBinding() {
        FrameLayout parent = new FrameLayout(app);
        View media = new View(app);

        View root = new SingleMediaNativeRenderer().createView(app, parent, ad(media, new ArrayList<>()));

        ViewGroup container = root.findViewById(R.id.container_layout);
        assertSame(media, container.getChildAt(0));
        // The renderer attaches its root to the given parent as well as returning it.
        assertSame(parent, root.getParent());
    }

    @Test
    public void fullNativeShowsTextsAndCloses() {
        FrameLayout parent = new FrameLayout(app);
        List<View> closes = new ArrayList<>();

        View root = new FullNativeRenderer().createView(app, parent, ad(new View(app), closes));

        assertEquals("Title", ((TextView) root.findViewById(R.id.ad_title_tv)).getText().toString());
        assertEquals("Open", ((TextView) root.findViewById(R.id.ad_btn_tv)).getText().toString());
        // performClick returns true only when a click listener is set, so this also proves that
        // the close view is wired.
        assertTrue(root.findViewById(R.id.ad_close_iv).performClick());
        assertEquals(1, closes.size());
    }
}
