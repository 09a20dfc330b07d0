/*
 * Sends lock-screen kcal analytics through the shared EventDispatcher. Three methods post a fixed
 * message name with no payload, and reportAdEvent posts an "if_ad" event whose parameters are five
 * strings. The tracker holds no state, so calls can come in any order.
 */
package app.battery;

import android.content.Context;

import com.dn.vi.app.base.app.AppHolder;
import com.tz.gg.appproxy.EventDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class LockKcalTracker {

    /**
     * The single shared instance; the private constructor keeps other instances from being made.
     */
    public static final LockKcalTracker INSTANCE = new LockKcalTracker();

    private LockKcalTracker() {

    }

    private final Context getContext() {
        return AppHolder.context();
    }

    public final void reportAdShow() {
        EventDispatcher.INSTANCE.onMessage("B_lock_kcal_ad_show");
    }


    public final void reportShow() {
        EventDispatcher.INSTANCE.onMessage("B_lock_kcal_show");
    }

    public final void reportTrigger() {
        EventDispatcher.INSTANCE.onMessage("B_lock_kcal_trigger");
    }


    /**
     * All five arguments must be non-null, and a null one throws before anything is sent. Each
     * value goes under a key equal to its parameter name, so from="lock" gives the entry
     * from=lock.
     */
    public final void reportAdEvent(String from, String ad_status, String ad_post, String ad_type, String isShow) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(ad_status, "ad_status");
        Intrinsics.checkNotNullParameter(ad_post, "ad_post");
        Intrinsics.checkNotNullParameter(ad_type, "ad_type");
        Intrinsics.checkNotNullParameter(isShow, "isShow");

        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("from", from);
        params.put("ad_status", ad_status);
        params.put("ad_post", ad_post);
        params.put("ad_type", ad_type);
        params.put("isShow", isShow);
        EventDispatcher.INSTANCE.onEvent("if_ad", params);
        params.clear();
    }

}
