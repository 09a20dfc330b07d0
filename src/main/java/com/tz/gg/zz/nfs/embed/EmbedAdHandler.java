/*
 * Renders an ad into a container the embed bridge supplies, and maps the ad's status events to app
 * messages or to closing the slot. render first checks that the container sits inside an activity
 * and pads inner embeds. It then asks AdManager to show the "lock_news" ad with an
 * AdResultCallback. That callback holds the caller's Closeable and closes it when the ad errors or
 * is closed.
 */
package com.tz.gg.zz.nfs.embed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dn.vi.app.base.app.DeviceMetrics;
import com.dn.vi.app.base.app.t.TipKt;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.ad.wrapper.ViewGroupExt;
import com.vellafen.api.util.Callback2;
import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.zz.lock.LockLog;
import com.dravarex.ads.embed.EmbedAdBridge;

import app.strings.EncodedStrings;

import java.io.Closeable;
import java.io.IOException;

public final class EmbedAdHandler implements EmbedAdBridge.AdRenderer {


    /**
     * Reacts to each status the ad reports; statuses other than the four handled ones are ignored.
     */
    private static final class AdResultCallback<T> implements Callback2<AdLoadResult<AdItem>> {


        AdResultCallback(Closeable closeable) {
            this.closeable = closeable;
        }

        @Override
        public void accept(AdLoadResult<AdItem> adResult) {
            AdStatusCode event = adResult.getAdStatus();

            switch (event) {
                case SHOW_SUCCESS:
                    LockLog.INSTANCE.getLogger().warn("embed web ad exposed");
                    EventDispatcher.INSTANCE.onMessage(EncodedStrings.INSTANCE.decodeE3());
                    break;
                case CLICK:
                    EventDispatcher.INSTANCE.onMessage(EncodedStrings.INSTANCE.decodeD3());
                    break;
                // Error and close share one path: the caller's Closeable is closed when given, and
                // a null one is skipped.
                case ERROR:
                case CLOSE:
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            // The IOException is rethrown unchanged but unchecked, since accept
                            // declares no checked exceptions.
                            throw rethrow(e);
                        }
                    }
                    break;
                default:
                    //ignore
            }
        }

        // rethrows the checked exception unchanged
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
            // E is inferred as RuntimeException at the call site and the cast is erased, so the
            // original checked exception object is thrown; the method never returns normally, and
            // its return type only lets callers write throw.
            throw (E) thrown;
        }

        final Closeable closeable;
    }

    @Override
    public void render(@NonNull ViewGroup container, @Nullable Closeable closeable, @NonNull EmbedAdBridge.AdType adType) {
        // Without an activity behind the container's context, only the context's class name is
        // logged and no ad is requested.
        if (TipKt.findActivity$default(container.getContext(), null, 1, null) == null) {
            String className;
            Context hostContext = container.getContext();
            if (hostContext == null) {
                className = null;
            } else {
                Class hostClz = hostContext.getClass();
                if (hostClz == null) {
                    className = null;
                } else {
                    className = hostClz.getName();
                }
            }
            LockLog.INSTANCE.getLogger().warn("embed host not in a activity. " + className);
            return;
        }

        // Only INNER_EMBED gets left and right padding from DeviceMetrics; top and bottom are set
        // to zero.
        if (adType == EmbedAdBridge.AdType.INNER_EMBED) {
            container.setPadding(DeviceMetrics.instance.getViewPadding(), 0, DeviceMetrics.instance.getViewPadding(), 0);
        }

        // The container is wrapped as an ad host, and the callback keeps the closeable for the
        // rest of this ad's life.
        AdManager.Companion.getInstance().showAdSimple("lock_news", ViewGroupExt.toHost(container), new AdResultCallback<>(closeable));
    }
}
