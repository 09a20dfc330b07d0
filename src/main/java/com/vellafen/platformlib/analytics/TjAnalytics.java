/*
 * Forwards dispatched events to TJManager. Both callbacks start from the common parameters
 * ReportBuilder builds and send them with the application context, resolved lazily on first use;
 * onEvent also merges the caller's map.
 */
package com.vellafen.platformlib.analytics;

import android.content.Context;

import com.tz.gg.appproxy.analytics.ReportBuilder;
import com.tz.gg.pipe.EventCallback;
import com.brilavan.tj.TJManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TjAnalytics implements EventCallback {

    private final Lazy appContextLazy = LazyKt.lazy(ApplicationHolder.INSTANCE);


    @Override
    public void onEvent(String eventId, Map<String, String> map) {
        HashMap<String, String> builder = ReportBuilder.INSTANCE.buildParams(false);

        // putAll overwrites base keys, so a caller value wins when the same key appears in both
        // maps.
        if (!map.isEmpty()) {
            builder.putAll(map);
        }

        TJManager.getInstance().event(getContext(), eventId, builder);
    }

    @Override
    public void onMessage(String eventId) {
        HashMap<String, String> builder = ReportBuilder.INSTANCE.buildParams(false);
        TJManager.getInstance().event(getContext(), eventId, builder);
    }

    private Context getContext() {
        return (Context) appContextLazy.getValue();
    }
}
