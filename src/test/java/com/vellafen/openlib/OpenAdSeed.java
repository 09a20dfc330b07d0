/*
 * Wraps AdConfigSeed for tests that need only named message positions: announceAs writes each name
 * as a msg position on strategy st, with one placement whose type the caller picks, then runs the
 * looper and throws if no config was ever published. idle is the shared way to let time pass in
 * both the looper and the real clock.
 */
package com.vellafen.openlib;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vellafen.api.adcore.AdConfigManager;
import com.vellafen.apiimpl.ad.helper.AdConfigSeed;

import java.io.IOException;
import java.time.Duration;

/**
 * Test helper: has the native core announce (through AdConfigSeed) an ad config whose positions
 * are all message ads on one placement of the Pangle stand-in, and runs the looper on.
 */
public final class OpenAdSeed {

    private OpenAdSeed() {
    }

    public static void announce(String... positions) throws IOException, InterruptedException {
        announceAs("msg", positions);
    }

    /**
     * As announce, with the placement's type: "msg" is a template message (which the platform
     * cannot render: its load ends in an error), "natMsg" a native one that renders.
     */
    public static void announceAs(String placementType, String... positions) throws IOException, InterruptedException {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < positions.length; i++) {
            // Positions are always typed msg; only the placement's type changes with the argument.
            json.append(i == 0 ? "" : ",").append("{\"name\":\"").append(positions[i])
                    .append("\",\"type\":\"msg\",\"strategy\":\"st\"}");
        }
        AdConfigSeed.announce(json.append("]").toString(),
                "{\"code\":\"90003\",\"sid\":\"s1\",\"type\":\"" + placementType + "\",\"ecpm\":30}");
        // Two more seconds let the platform act on the new config before the check below.
        idle(2000);
        if (AdConfigManager.getInstance().getAdLiveData().getValue() == null) {
            throw new IllegalStateException("no ad config published");
        }
    }

    /**
     * Runs the main looper for about the given time, in looper and in real time alike, so that
     * work on background dispatchers keeps pace.
     */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Each step sleeps 45 ms against 50 ms of looper time, so real time runs a little
            // behind; for example, idle(2000) makes 40 steps.
            Thread.sleep(45);
        }
    }
}
