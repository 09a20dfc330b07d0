/*
 * Sends ad events to EventDispatcher under the single event name "if_ad" through one shared
 * instance. The argument strings are passed on as given.
 */
package com.vellafen.openlib.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dn.vi.app.base.app.AppHolder;
import com.tz.gg.appproxy.EventDispatcher;

/**
 * 广告事件上报
 */
public final class AdEventReporter {

    public static final AdEventReporter instance = new AdEventReporter();

    private AdEventReporter() {

    }

    private Context getContext() {
        return AppHolder.context();
    }

    /**
     * 广告事件
     */
    public void reportAdEvent(@NonNull String from,
                              @NonNull String ad_status,
                              @NonNull String ad_post,
                              @NonNull String ad_type,
                              @NonNull String isShow) {
        // Each argument goes in under a key spelled like its parameter name, so five entries are
        // sent. The map is cleared once onEvent returns.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("from", from);
        params.put("ad_status", ad_status);
        params.put("ad_post", ad_post);
        params.put("ad_type", ad_type);
        params.put("isShow", isShow);
        EventDispatcher.INSTANCE.onEvent("if_ad", params);
        params.clear();

    }
}
