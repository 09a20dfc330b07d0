/*
 * Hosts a WebView in a container activity, binds the interrupt server's lock listener to it, and
 * then calls the JavaScript bridge that the listener installed, as the page would. The WebView
 * subclass counts child views coming and going, so the test can see the ad slot being added and
 * taken away again.
 */
package com.tz.gg.zz.nfs.embed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.vi.app.base.app.ContainerActivity;
import com.dn.vi.app.base.cache.ExpiringCache;
import com.dravarex.ads.embed.EmbedAdBridge;
import com.dravarex.ads.embed.WebAdEmbed;
import com.tz.gg.pipe.web.PageListener;
import com.tz.gg.pipe.web.WebViewInterruptServer;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The interrupt server's "lock" listener binds the embed bridge to the page: a slot the page asks
 * for gets the lock_news ad, and the slot goes again when that ad fails.
 */
@RunWith(RobolectricTestRunner.class)
public class WebInterruptServerImplTest {

    private int added;
    private int removed;

    @Test
    public void embedsTheLockAdAndReleasesTheSlotOnError() {
        // The cache entry is put in before the activity is built and set up.
        ExpiringCache.Companion.getInstance().put("Contain:Fragment", new Fragment());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        WebView page = new WebView(activity) {
            @Override
            public void onViewAdded(View child) {
                added++;
            }

            @Override
            public void onViewRemoved(View child) {
                removed++;
            }
        };
        activity.addContentView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The server is looked up through its ARouter path rather than constructed, so this also
        // exercises its routed registration.
        WebViewInterruptServer server = (WebViewInterruptServer) ARouter.getInstance().build("/pipeext/web/interrupt").navigation();
        PageListener listener = server.createInterruptListener("lock");
        listener.bindWebView(activity, activity, page);

        // The listener must have registered the bridge under WebAdEmbed.JS_NAME, and the shadow
        // returns whatever was added under that name.
        EmbedAdBridge bridge = (EmbedAdBridge) shadowOf(page).getJavascriptInterface(WebAdEmbed.JS_NAME);
        // The JSON gives the slot's position; the looper drain that follows lets the ad load fail
        // and the slot be removed.
        bridge.showAd("{\"top\":10,\"left\":0}");
        shadowOf(Looper.getMainLooper()).idle();

        // One add, one remove and no child left show that the slot went in and came out exactly
        // once.
        assertEquals(1, added);
        assertEquals(1, removed);
        assertEquals(0, page.getChildCount());
    }
}
