/*
 * Finds the current process's name and compares it with the package name, which the main process
 * carries. From Android P on, Application gives the name directly; earlier versions scan the
 * running processes for this pid.
 */
package com.brilavan.core.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Tells the app's main process from its other processes.
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(processName(context));
    }

    private static String processName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // When the service is absent or no entry matches this pid, the package name is returned,
        // so such a process counts as the main one.
        return context.getPackageName();
    }
}
