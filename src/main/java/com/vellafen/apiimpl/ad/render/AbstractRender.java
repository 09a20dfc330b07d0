/*
 * Base of the cached ad renders. A subclass supplies its type, the underlying ad item and the
 * native data to draw; this class turns them into a view, wires the closing and reports to the
 * OpenCallback. Freshness counts from object creation on the elapsed-time clock.
 */
package com.vellafen.apiimpl.ad.render;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.brilavan.ad.common.AdItem;
import com.vellafen.api.ad.model.NativeAdData;
import com.vellafen.api.log.LogHelper;
import com.vellafen.api.view.factory.ViewFactory;
import com.vellafen.apiimpl.ad.callback.OpenCallback;
import com.vellafen.apiimpl.ad.view.AdContainerWrap;

/**
 * A loaded ad kept for showing: it renders its native data through a ViewFactory into the host
 * container, and it goes stale some time after it was loaded.
 */
public abstract class AbstractRender {

    /**
     * How long a cached ad stays fresh: 30 minutes.
     */
    private static final long EXPIRE_MS = 30 * 60 * 1000L;

    /**
     * Set at construction, so age counts from then. elapsedRealtime keeps counting through deep
     * sleep and ignores wall-clock changes.
     */
    private final long loadedAt = SystemClock.elapsedRealtime();

    public abstract String getType();

    /**
     * The engine's ad item behind this render, or null.
     */
    public abstract AdItem getNativeAd();

    public abstract NativeAdData loadNativeData(Context context, String adName, ViewGroup parent,
                                                LifecycleOwner lifecycleOwner) throws Exception;

    /**
     * Renders the native data into the container and posts SHOW_SUCCESS. The ad's close button
     * takes the view out and posts CLOSE; a failure posts ERROR.
     */
    public void showNativeAd(String adName, AdContainerWrap container, ViewFactory factory,
                             OpenCallback callback) {
        ViewGroup parent = container.getParent();
        Context context = container.getContext();
        try {
            // Missing pieces are thrown rather than returned, so they reach the catch below and
            // arrive at the callback as an error.
            if (parent == null || context == null || factory == null) {
                throw new IllegalStateException("container or view factory is null");
            }
            NativeAdData data = loadNativeData(context, adName, parent, container.getLifecycleOwner());
            // A one-slot array lets the close listener, made before the view exists, reach the
            // view assigned just below.
            View[] shown = new View[1];
            data.setCloseListener(v -> {
                container.removeView(shown[0], adName);
                OpenCallback.setCloseDefault(callback, null, 1, null);
            });
            // Built after setCloseListener, so the factory (for example AdViewManager) can read
            // the listener from the data and attach it to the close view.
            shown[0] = factory.createView(context, parent, data);
            container.onAdAction(shown[0], adName);
            // The engine counted the cached ad as shown when it loaded; the caller hears it now.
            callback.onShow(getNativeAd());
        } catch (Exception e) {
            LogHelper.INSTANCE.logError("AbstractRender", "showNativeAd error: " + e.getMessage(), e);
            callback.setError(String.valueOf(e.getMessage()));
        }
    }

    public boolean isExpired() {
        // Strictly greater: at exactly 30 minutes the ad still counts as fresh.
        return SystemClock.elapsedRealtime() - loadedAt > EXPIRE_MS;
    }

    public int getEcpm() {
        AdItem item = getNativeAd();
        // No ad item gives an ecpm of 0.
        return item == null ? 0 : item.getEcpm();
    }

    public void onReset() {
    }

    /**
     * Drops the ad: it is reset and not shown again.
     */
    public void release() {
        // Calls onReset, which does nothing unless a subclass overrides it.
        onReset();
    }
}
