/*
 * Moves one activity through stop and resume while the activity manager reports no running
 * processes, and reads the awake check's verdict from the log line it writes on resume.
 */
package com.vellafen.openlib.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * Awake: the start registers the awake check, which notes an activity stopped while the app is in
 * the background and tells so when an activity resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class AwakeManagerTest {

    @Test
    public void aStopInTheBackgroundIsNotedAtTheNextResume() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // With no processes listed, the app is not seen in the foreground when the activity stops.
        shadowOf(am).setProcesses(Collections.emptyList());

        controller.pause().stop();
        // Clearing the log here keeps only the lines written by the restart and resume.
        ShadowLog.clear();
        controller.restart().resume();

        // The check is observed only through its log text, so changing that message breaks this
        // test.
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.contains("onActivityResumed: isBackRunning:true")));
    }
}
