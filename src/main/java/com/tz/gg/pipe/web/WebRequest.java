/*
 * Launcher for the web container. open stores a Session in the shared ExpiringCache under
 * SESSION_KEY and then starts WebActivity, which reads it back; the caller gets the same session
 * object.
 */
package com.tz.gg.pipe.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dn.vi.app.base.cache.ExpiringCache;

/**
 * A web page to show: open() hands its session to the web container (WebActivity) through
 * ExpiringCache under "web.req2", where the container and its toolbar find it.
 */
public final class WebRequest {

    public static final String SESSION_KEY = "web.req2";

    private final String url;

    private final String title;

    public WebRequest(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * The session is stored before startActivity, so it is already there when WebActivity.onCreate
     * runs.
     */
    public final Session open(Context context) {
        Session session = new Session(url, title);
        ExpiringCache.Companion.getInstance().put(SESSION_KEY, session);
        Intent intent = new Intent(context, WebActivity.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK; an activity context keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return session;
    }

    /**
     * One shown page: its URL and title; the parts of the container attach to it.
     */
    public static final class Session {

        private final String url;

        private final String title;

        Session(String url, String title) {
            this.url = url;
            this.title = title;
        }

        public final String getUrl() {
            return url;
        }

        /**
         * The toolbar takes the page's title.
         */
        public final void attach(Fragment fragment) {
            // Only a WebToolBarFragment is changed, and a null title leaves that fragment's title
            // as it was.
            if (fragment instanceof WebToolBarFragment && title != null) {
                ((WebToolBarFragment) fragment).title = title;
            }
        }
    }
}
