/*
 * Feeds AppProcessManager a fake process list and fake installed packages through Robolectric's
 * shadows and checks its answers. The foreground check runs twice on the same process object, so
 * it must read the process list anew on each call.
 */
package com.vellafen.openlib.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Process utilities: the app is in the foreground only while its main process is, and the clean
 * stops the background processes of the user's other apps, not of system apps.
 */
@RunWith(RobolectricTestRunner.class)
public class AppProcessManagerTest {

    private static ActivityManager activityManager() {
        return (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Installs a package through the shadow package manager with the given ApplicationInfo flags,
     * where 0 marks a user app.
     */
    private static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void foregroundFollowsTheAppsMainProcess() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // The process carries the app's own main process name, the one the foreground check looks
        // for.
        process.processName = RuntimeEnvironment.getApplication().getApplicationInfo().processName;
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(activityManager()).setProcesses(Collections.singletonList(process));
        assertTrue(AppProcessManager.INSTANCE.isAppInForeground());

        // The list holds this same object, so changing its importance changes what the next query
        // sees without setting the list again.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertFalse(AppProcessManager.INSTANCE.isAppInForeground());
    }

    @Test
    public void theCleanStopsOnlyTheUsersOtherApps() {
        install("org.example.game", 0);
        install("org.example.system", ApplicationInfo.FLAG_SYSTEM);

        // Of the two installed packages only the one without FLAG_SYSTEM counts, so the returned
        // count is 1.
        assertEquals(1, AppProcessManager.INSTANCE.killBackgroundApps());
    }
}
