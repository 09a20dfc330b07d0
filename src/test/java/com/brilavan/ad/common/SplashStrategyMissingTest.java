/*
 * Reads the bundled ConfigAD.json asset, drops the last entry of its strategys array and writes
 * the result into VigamePrefs.xml under ConfigAD2, with AFlag set to 1, before SplashManager is
 * asked for a splash. The test then expects showSplash to return false and the native open results
 * to hold exactly one entry.
 */
package com.brilavan.ad.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brilavan.core.kinetic.model.CoreManager;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash's error path: a splash position whose strategy the config lacks opens nothing and reports the
 * failed open to the native core.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStrategyMissingTest {

    @Test
    public void aSplashWithoutItsStrategyReportsAFailedOpen() throws Exception {
        JSONObject config;
        try (InputStream in = CoreManager.getInstance().getApplication().getAssets().open("ConfigAD.json")) {
            // The \\A delimiter makes the Scanner return the whole stream as one token; an empty
            // asset would make next() throw instead.
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        config.getJSONArray("strategys").remove(config.getJSONArray("strategys").length() - 1);
        Files.write(new File(CoreManager.getInstance().getApplication().getFilesDir(), "VigamePrefs.xml").toPath(),
                ("<prefs><AFlag>1</AFlag><ConfigAD2><![CDATA[" + config + "]]></ConfigAD2></prefs>")
                        .getBytes(StandardCharsets.UTF_8));

        assertFalse(SplashManager.getSplashManager().showSplash());
        // singletonList pins both the count and the text: exactly one reported open, carrying -1
        // and a trailing space.
        assertEquals(Collections.singletonList("-1 "), ADManagerNative.getOpenResults());
    }
}
