/*
 * Writes a small ad config, with one source holding one placement, one position and one strategy,
 * into VigamePrefs.xml under ConfigAD2, then calls updateAdConfig and reads the result through
 * getAdConfig. The lookups use other letter cases than the JSON: "SPLASH" for "splash", "headline"
 * for "Headline" and "c1" for "C1". So the test expects name lookups to ignore case, and an
 * unknown placement code to give null.
 */
package com.brilavan.core.kinetic.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brilavan.core.kinetic.model.CoreManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An ad config the native core announces is parsed into sources, positions and strategies.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void announcedAdConfigIsParsed() throws Exception {
        CoreManager core = CoreManager.getInstance();
        String json = "{\"adSources\":[{\"name\":\"Headline\",\"appid\":\"a1\",\"placements\":[{\"code\":\"C1\",\"sid\":\"s1\",\"ecpm\":30}]}],"
                + "\"adPositions\":[{\"name\":\"splash\",\"strategy\":\"st\",\"rate\":50}],"
                + "\"strategys\":[{\"name\":\"st\",\"sids\":[\"s1\"],\"rates\":[100]}]}";
        Files.write(new File(core.getApplication().getFilesDir(), "VigamePrefs.xml").toPath(),
                ("<prefs><ConfigAD2><![CDATA[" + json + "]]></ConfigAD2></prefs>").getBytes(StandardCharsets.UTF_8));

        // The prefs file is written before this call, so the config read back must be the one
        // built from the JSON above.
        core.updateAdConfig();

        AdConfig config = core.getAdConfig();
        assertEquals(50, config.getPositions().getByName("SPLASH").getRate());
        assertEquals("s1", config.getStrategies().getByName("st").getSids().get(0));
        assertEquals(30, config.getPlacement("headline", "c1").getEcpm());
        assertNull(config.getPlacement("headline", "c2"));
    }
}
