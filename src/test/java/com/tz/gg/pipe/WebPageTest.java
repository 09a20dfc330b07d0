/*
 * Drives the web container end to end: WebRequest starts WebActivity, which loads the URL under a
 * toolbar fragment and hands page events to the interrupt server found by route. RecordingServer
 * is registered at that route and appends each call to the shared static pages list, so the order
 * of create, bind and finished can be checked. The test then feeds a load error, checks that the
 * retry view is visible and presses the toolbar's navigation button.
 */
package com.tz.gg.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.web.PageListener;
import com.tz.gg.pipe.web.WebActivity;
import com.tz.gg.pipe.web.WebRequest;
import com.tz.gg.pipe.web.WebToolBarFragment;
import com.tz.gg.pipe.web.WebViewInterruptServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The web container shows the requested page under the session's title with a back button, and
 * hands the page to the interrupt server registered at "/pipeext/web/interrupt".
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Static because the router, not the test, creates RecordingServer, so the server and its
     * listeners have no other way to reach a list; nothing clears it between tests.
     */
    static final List<String> pages = new ArrayList<>();

    /**
     * Public and static so the router can create it from the class given in its RouteMeta.
     */
    public static class RecordingServer implements WebViewInterruptServer {
        @Override
        public void init(Context context) {
        }

        @Override
        public PageListener createInterruptListener(String currentUrl) {
            // Records the URL the listener is created for, before any page event reaches it.
            pages.add("create " + currentUrl);
            return new PageListener() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    pages.add("finished " + url);
                }

                @Override
                public void bindWebView(Context context, LifecycleOwner host, WebView webView) {
                    pages.add("bind");
                }
            };
        }
    }

    @Test
    public void showsThePageUnderTheSessionTitle() {
        // Registers the route group by hand so navigation to the interrupt path resolves to
        // RecordingServer; it is done before the activity is built, so any lookup from then on
        // finds it.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/pipeext/web/interrupt", RouteMeta.build(
                RouteType.PROVIDER, RecordingServer.class, "/pipeext/web/interrupt", "pipeext", null, -1, 0)));
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://localhost/news/1";
        // open starts WebActivity through the application, and the started intent is replayed to
        // build the activity with the same extras.
        new WebRequest(url, "Today").open(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebToolBarFragment toolbarFragment = (WebToolBarFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.toolbarContainer);
        Toolbar toolbar = toolbarFragment.getBinding().toolbar;
        // The title comes from the request's second argument, not from the page.
        assertEquals("Today", toolbar.getTitle().toString());
        WebView webView = activity.findViewById(R.id.webView);
        // The WebView loaded exactly the requested URL.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client is called directly with a connection error and then a finish, in the order a
        // failed load would deliver them.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "refused", url);
        client.onPageFinished(webView, url);
        // Create and bind each occur once, before the finish is passed on to the listener.
        assertEquals(List.of("create " + url, "bind", "finished " + url), pages);
        // Idling runs anything the error handling posted before the view's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The retry button's parent is the error view.
        View errorView = (View) activity.findViewById(R.id.retryBtn).getParent();
        assertEquals(View.VISIBLE, errorView.getVisibility());

        // The Toolbar's navigation button is an ImageButton child, so clicking every such child
        // presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
