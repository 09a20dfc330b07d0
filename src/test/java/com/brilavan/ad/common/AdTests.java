package com.brilavan.ad.common;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the ad tests share: an activity for the ads to open in, and running the main looper's
 * answers (the stand-in SDKs answer there).
 */
final class AdTests {

    private AdTests() {
    }

    static Activity startActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs what is due now on the main looper, then waits for the status changes that the items
     * post to the task threads, and runs again.
     */
    static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper's work for the next given milliseconds (delayed loads, countdowns).
     */
    static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
    }

    /**
     * A host that puts the ad views into the engine's containers of the given activity.
     */
    static AdViewHost host(final Activity activity) {
        return new AdViewHost() {
            @Override
            public void onAdAction(android.view.View adView, String viewTag) {
                NativeAdCache.getManager().addAdView(adView, viewTag);
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        };
    }

    static AdItem item(int id) {
        return NativeAdCache.getManager().getAdParamByJson("{\"id\":\"" + id + "\"}");
    }

    static String idJson(int id) {
        return "{\"id\":\"" + id + "\"}";
    }
}
