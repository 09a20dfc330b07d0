/*
 * Shared helpers for the ad tests: they build a host activity and drive the main looper so that ad
 * callbacks run. They find views in a hierarchy, record ADManager's callbacks, and build the id
 * JSON that NativeAdCache takes. All of it is static, because the ADManager and NativeAdCache
 * instances are shared. The ad test classes in this package call these helpers between each ad
 * call and its assertion.
 */
package com.brilavan.ad.common;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the ad tests share: an activity for the ads to open in, and running the main looper's
 * answers (the stand-in SDKs answer there).
 */
public final class AdTests {

    /**
     * Not instantiable; only the static helpers are used.
     */
    private AdTests() {
    }

    /**
     * setup runs the activity through create, start and resume, so ads can attach views to a
     * visible window.
     */
    public static Activity startActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs what is due now on the main looper, then waits for the status changes that the items
     * post to the task threads, and runs again.
     */
    public static void idle() {
        // Five rounds of idle and a 20 ms sleep give work posted from other threads about 100 ms
        // to reach the main looper. If interrupted, the thread's flag is restored and the loop
        // carries on.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs whatever the final sleep let in.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles until the condition holds (work on other threads posts back to the main looper), for
     * at most five seconds.
     */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        // The deadline is wall-clock time, not the looper's simulated time; each round takes about
        // 100 ms, so about 50 rounds fit.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
    }

    /**
     * Runs the main looper's work for the next given milliseconds (delayed loads, countdowns).
     */
    public static void idleFor(long millis) {
        // Advances the simulated clock so delayed posts become due, then idles for work from other
        // threads.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
    }

    /**
     * A host that puts the ad views into the engine's containers of the given activity.
     */
    public static AdViewHost host(final Activity activity) {
        // Ad views go to NativeAdCache's containers under their tag, not straight into the
        // activity.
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

    /**
     * The first view of the type under the root, depth first, or null.
     */
    public static <T extends android.view.View> T find(android.view.View root, Class<T> type) {
        // Checks the root itself first, then the children in index order, so the first match in
        // pre-order wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first text view showing the text under the root, or null.
     */
    public static android.widget.TextView findText(android.view.View root, String text) {
        // contentEquals compares the string with the view's CharSequence, which may be styled text
        // and not a String.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Records what the game hears of its ads: each open result and reward, as "position what".
     */
    public static java.util.List<String> listen() {
        final java.util.List<String> events = new java.util.ArrayList<>();
        // Replaces ADManager's single callback, so only the most recent listen list receives
        // events.
        ADManager.getInstance().setADParamCallback(new ADManager.ADParamCallback() {
            @Override
            public void onClicked(AdItem item) {
                events.add(item.getPositionName() + " click");
            }

            @Override
            public void onOpenResult(AdItem item, AdResultCode result, AdError error) {
                events.add(item.getPositionName() + " " + result);
            }

            // Status changes are not recorded, which keeps the lists to open results, rewards and
            // clicks.
            @Override
            public void onStatusChanged(AdItem item, int status) {
            }

            @Override
            public void onReward(AdItem item) {
                events.add(item.getPositionName() + " reward");
            }
        });
        return events;
    }

    /**
     * Loads the position and runs the platform's answers (a first reward video waits 2 s).
     */
    public static void load(String position) {
        // The returned id is not used; tests that need the item call ADManager.loadAD themselves.
        ADManager.getInstance().loadAD(position);
        idleFor(3000);
    }

    /**
     * Looks the item up by the same id JSON that idJson builds.
     */
    public static AdItem item(int id) {
        return NativeAdCache.getManager().getAdParamByJson("{\"id\":\"" + id + "\"}");
    }

    public static String idJson(int id) {
        return "{\"id\":\"" + id + "\"}";
    }
}
