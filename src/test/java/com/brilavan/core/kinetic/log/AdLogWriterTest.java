/*
 * Turns on automated-test mode by writing isAutomatedTest=true into clientupdate_server.cfg under
 * Utils.get_ext_path, then hands AdLogWriter one event map. The test expects a file named after
 * the positionName value, splash.txt, to contain the sid and the agent, written as "plamform =
 * Headline".
 */
package com.brilavan.core.kinetic.log;

import static org.junit.Assert.assertTrue;

import com.brilavan.core.kinetic.common.param.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In automated-test mode, ad events are written to a file named after their position.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLogWriterTest {

    @Test
    public void adEventIsWrittenInAutomatedTestMode() throws Exception {
        File ext = new File(Utils.get_ext_path());
        // The cfg file is written before writeLog, since the event is expected to reach the file
        // only in automated-test mode.
        Files.write(new File(ext, "clientupdate_server.cfg").toPath(), "isAutomatedTest=true\n".getBytes(StandardCharsets.UTF_8));
        Map<String, String> event = new HashMap<>();
        event.put("positionName", "splash");
        event.put("sid", "s1");
        event.put("agent", "Headline");

        AdLogWriter.writeLog(event);

        String log = new String(Files.readAllBytes(new File(ext, "splash.txt").toPath()), StandardCharsets.UTF_8);
        // The log text is the assertion message, so a failure prints what was written.
        assertTrue(log, log.contains("sid = s1") && log.contains("plamform = Headline"));
    }
}
