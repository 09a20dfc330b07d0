/*
 * Names the current process by reading /proc/<pid>/cmdline through Okio and trims the control
 * characters at both ends. It also splits off the part after the first ':', which is how an app's
 * secondary processes are named. A failed read is printed and gives an empty name rather than
 * null.
 */
package com.dn.vi.app.network;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class ProcessUtils {
    public static final ProcessUtils INSTANCE = new ProcessUtils();

    private ProcessUtils() {
    }

    public final String getCurrentProcessName() {
        return getProcessNameByPid(android.os.Process.myPid());
    }

    public final String getProcessNameByPid(int pid) {
        String result;
        CharSequence errorMsg = null;
        // cmdline holds the process's arguments, each ended by a NUL character; for an app process
        // the first argument is its process name.
        String format = "/proc/" + pid + "/cmdline";
        try (Source source = Okio.source(new File(format)); BufferedSource buffer = Okio.buffer(source)) {
            errorMsg = buffer.readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (errorMsg == null) {
            result = null;
        } else {
            // strip ignorable control characters such as the NUL terminators of cmdline
            int length = errorMsg.length();
            int end = length - 1;
            boolean startFound = false;
            int start = 0;
            // The loop first moves start past leading ignorable characters, then walks end back
            // over trailing ones. For "a.b:push" plus one NUL, start stays 0 and end moves from 8
            // to 7, giving "a.b:push". An empty or all-NUL read ends with start = end + 1, which
            // gives an empty string.
            while (start <= end) {
                boolean ignorable = Character.isIdentifierIgnorable(errorMsg.charAt(!startFound ? start : end));
                if (!startFound) {
                    if (!ignorable) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!ignorable) {
                    break;
                } else {
                    end--;
                }
            }
            result = errorMsg.subSequence(start, end + 1).toString();
        }
        return result == null ? "" : result;
    }

    public final String getProcessSuffix(String processName) {
        Intrinsics.checkNotNullParameter(processName, "processName");
        if (processName.length() == 0) {
            return "";
        }
        // index > 0 rather than >= 0 means a leading colon gives no suffix: "a.b:push" gives
        // "push", while ":push" and "a.b" (index -1) both give "".
        int index = processName.indexOf(':');
        int start = index + 1;
        String substring = index > 0 ? processName.substring(start) : "";
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
        return substring;
    }

    public final boolean hasProcessSuffix(String procName) {
        Intrinsics.checkNotNullParameter(procName, "procName");
        // Unlike getProcessSuffix, a colon at index 0 also counts here.
        return procName.indexOf(':') != -1;
    }
}
