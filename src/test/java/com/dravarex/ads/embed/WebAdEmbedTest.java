/*
 * Checks WebAdEmbed together with EmbedAdBridge: after the page finishes, the bridge is exposed to
 * JavaScript and the page's ready function is called with its name. When the page reports a slot
 * through showAd, the renderer gets a new container placed inside the WebView at the reported
 * coordinates. Closing the Closeable handed over with it removes that container again.
 */
package com.dravarex.ads.embed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * An embed tells the finished page through WebViewJsCaller where its bridge is; a slot the page
 * reports gets a container over the page for the renderer, and closing it takes it away.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAdEmbedTest {

    @Test
    public void pageFinishedCallsTheReadyFunctionWithTheBridgeName() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        EmbedAdBridge bridge = new EmbedAdBridge();
        // Bridge and embed refer to each other, so the embed is created with the bridge and then
        // set back on it.
        bridge.setEmbed(WebAdEmbed.Companion.create(webView, bridge));

        bridge.getEmbed().onPageFinished(webView, "https://example.invalid/page");

        assertSame(bridge, shadowOf(webView).getJavascriptInterface("dravarexEmbed"));
        // The expected last loaded URL is a javascript: call, so the ready function is invoked
        // through loadUrl with the interface name quoted as its argument.
        assertEquals("javascript:( window.onEmbedReady )('dravarexEmbed');", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void reportedSlotIsRenderedAtItsPlaceAndClosedAway() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        // Setting the WebView as content puts it in a live view hierarchy, so the slot added to it
        // below is attached to a window.
        activity.setContentView(webView);
        EmbedAdBridge bridge = new EmbedAdBridge();
        bridge.setEmbed(WebAdEmbed.Companion.create(webView, bridge));
        List<Object[]> rendered = new ArrayList<>();
        bridge.setRenderer((container, closeable, adType) -> rendered.add(new Object[] {container, closeable, adType}));

        bridge.showAd("{\"top\":120,\"left\":8}");
        // Idling delivers any work showAd posted to the main thread before the renderer list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, rendered.size());
        ViewGroup slot = (ViewGroup) rendered.get(0)[0];
        assertSame(webView, slot.getParent());
        // JSON top maps to y and left to x of the AbsoluteLayout params, so 120 and 8 land there.
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) slot.getLayoutParams();
        assertEquals(120, params.y);
        assertEquals(8, params.x);
        assertEquals(EmbedAdBridge.AdType.INNER_EMBED, rendered.get(0)[2]);
        ((Closeable) rendered.get(0)[1]).close();
        assertEquals(-1, webView.indexOfChild(slot));
    }
}
