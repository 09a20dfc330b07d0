/*
 * Routes a reward-video position and a native plaque position through AdRouter with listeners that
 * append each callback to events. A third open uses an unknown position. Each open follows a load
 * that has been idled through, so the listeners are in place and the item is ready.
 */
package com.brilavan.ad.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brilavan.ad.nat.NativePlaqueView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AdRouter.load/open with a host deliver load, show, reward, close and click to the position's
 * listeners, found under the position's strategy name.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRouterTest {

    /**
     * The log both listeners append to, cleared between cases so each assertion sees only its own
     * case.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * One load listener is shared by every load, and it stays attached. That is why a later reload
     * of the same position also shows up in its events.
     */
    private final AdRouter.AdLoadListener loadListener = new AdRouter.AdLoadListener() {
        @Override
        public void onLoadStart() {
            events.add("loadStart");
        }

        @Override
        public void onError(AdError error) {
            events.add("error " + error.code);
        }

        @Override
        public void onLoadEnd() {
            events.add("loadEnd");
        }

        @Override
        public void onShown(AdItem adItem) {
            events.add("shown");
        }

        @Override
        public void onFailed(AdItem item, AdError error) {
            events.add("failed");
        }
    };

    /**
     * Each show is recorded with its position name, so the assertion proves which position opened.
     */
    private final AdRouter.AdInteractionListener interactionListener = new AdRouter.AdInteractionListener() {
        @Override
        public void onShow(AdItem adItem) {
            events.add("show " + adItem.getPositionName());
        }

        @Override
        public void onFail(AdError error) {
            events.add("fail " + error.code);
        }

        @Override
        public void onClose(AdItem adItem) {
            events.add("close");
        }

        @Override
        public void onPlayError(AdItem adItem, AdError error) {
            events.add("playError");
        }

        @Override
        public void onReward(AdItem adItem) {
            events.add("reward");
        }

        @Override
        public void onComplete(AdItem adItem) {
            events.add("complete");
        }

        @Override
        public void onClick(AdItem adItem) {
            events.add("click");
        }
    };

    @Test
    public void loadAndOpenDeliverTheAdsEventsToThePositionsListeners() {
        Activity activity = AdTests.startActivity();
        AdRouter router = AdRouter.get();

        router.load("h_video", loadListener);
        // 3000 ms covers the delayed answer of a first reward video, as noted on AdTests.load.
        AdTests.idleFor(3000);
        // The video plays through inside the idle, giving show, reward, complete and close. The
        // trailing shown and loadEnd come from the reload.
        router.open("h_video", AdTests.host(activity), interactionListener);
        AdTests.idle();
        // the native core loads the shown position again, and its load listener hears it
        assertEquals("[loadStart, shown, loadEnd, show h_video, reward, complete, close, shown, loadEnd]", events.toString());

        events.clear();
        router.load("h_nat_plaque", loadListener);
        AdTests.idle();
        router.open("h_nat_plaque", AdTests.host(activity), interactionListener);
        AdTests.idle();
        // The plaque view is found under the decor view because the host added it to the engine's
        // container there; clicking it gives the click event.
        NativePlaqueView plaque = AdTests.find(activity.getWindow().getDecorView(), NativePlaqueView.class);
        plaque.performClick();
        AdTests.idle();
        assertEquals("[loadStart, shown, loadEnd, show h_nat_plaque, click]", events.toString());

        events.clear();
        // The unknown position fails at once with code -1, without idling and without a load.
        router.open("no_such_position", AdTests.host(activity), interactionListener);
        assertEquals("[fail -1]", events.toString());
    }
}
