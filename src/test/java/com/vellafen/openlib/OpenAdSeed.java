package com.vellafen.openlib;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilavan.core.kinetic.model.CoreManager;
import com.vellafen.api.adcore.AdConfigManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Test helper: has the native core announce an ad config whose positions are all native message
 * ads of the Pangle stand-in, and waits until the ad platform has published it.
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
        StringBuilder json = new StringBuilder("{\"adSources\":[{\"name\":\"headline\",\"appid\":\"5001001\","
                + "\"placements\":[{\"code\":\"90003\",\"sid\":\"s1\",\"type\":\"" + placementType + "\",\"ecpm\":30}]}],\"adPositions\":[");
        for (int i = 0; i < positions.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"name\":\"").append(positions[i])
                    .append("\",\"type\":\"msg\",\"strategy\":\"st\"}");
        }
        json.append("],\"strategys\":[{\"name\":\"st\",\"sids\":[\"s1\"],\"rates\":[100]}]}");
        CoreManager core = CoreManager.getInstance();
        Files.write(new File(core.getApplication().getFilesDir(), "VigamePrefs.xml").toPath(),
                ("<prefs><ConfigAD2><![CDATA[" + json + "]]></ConfigAD2></prefs>").getBytes(StandardCharsets.UTF_8));
        core.updateAdConfig();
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
            Thread.sleep(45);
        }
    }
}
