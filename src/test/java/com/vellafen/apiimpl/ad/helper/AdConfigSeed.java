/*
 * Builds one ad-config JSON from the caller's positions and placement, writes it into the core's
 * preferences file, asks the core to re-read it, then polls the platform's published config until
 * its value object changes. Comparing against the value seen before the update is what tells a
 * fresh parse from the one already there.
 */
package com.vellafen.apiimpl.ad.helper;

import android.os.Looper;

import com.brilavan.core.kinetic.model.CoreManager;
import com.vellafen.api.adcore.AdConfigManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: puts an ad config in the native core's cache, has the core announce it, and waits
 * (on the main looper) until the ad platform has published its parse (the start's parse of the
 * shipped config may already stand).
 */
public final class AdConfigSeed {

    private AdConfigSeed() {
    }

    /**
     * Announces the positions on one headline placement whose code no ad server knows, so every
     * load fails.
     */
    public static void announce(String positionsJson) throws IOException, InterruptedException {
        // The one-argument form supplies a placement with code C1 and no type.
        announce(positionsJson, "{\"code\":\"C1\",\"sid\":\"s1\",\"ecpm\":30}");
    }

    public static void announce(String positionsJson, String placementJson) throws IOException, InterruptedException {
        CoreManager core = CoreManager.getInstance();
        // Positions must name strategy st and placements must carry sid s1, because these are the
        // only names this config defines.
        String json = "{\"adSources\":[{\"name\":\"headline\",\"appid\":\"a1\",\"placements\":[" + placementJson + "]}],"
                + "\"adPositions\":" + positionsJson + ","
                + "\"strategys\":[{\"name\":\"st\",\"sids\":[\"s1\"],\"rates\":[100]}]}";
        Files.write(new File(core.getApplication().getFilesDir(), "VigamePrefs.xml").toPath(),
                ("<prefs><ConfigAD2><![CDATA[" + json + "]]></ConfigAD2></prefs>").getBytes(StandardCharsets.UTF_8));
        Object published = AdConfigManager.getInstance().getAdLiveData().getValue();
        core.updateAdConfig();
        // Polls at most 200 times, with 10 ms of looper time and 10 ms of real time each, about
        // two seconds in all; if nothing new is published it returns quietly.
        for (int i = 0; i < 200 && AdConfigManager.getInstance().getAdLiveData().getValue() == published; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
