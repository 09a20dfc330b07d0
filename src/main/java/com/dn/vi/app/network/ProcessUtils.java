package com.dn.vi.app.network;

import java.io.File;

import n.b0.d.l_2;

import o.d0;
import o.q_2;

public final class ProcessUtils {
    public static final ProcessUtils INSTANCE = new ProcessUtils();

    private ProcessUtils() {
    }

    public final String getCurrentProcessName() {
        return getProcessNameByPid(android.os.Process.myPid());
    }

    /**
     * Reads /proc/<pid>/cmdline and returns "" when the file cannot be read.
     */
    public final String getProcessNameByPid(int pid) {
        String result;
        CharSequence errorMsg = null;
        String format = "/proc/" + pid + "/cmdline";
        try (d0 source = q_2.j(new File(format)); o.h_2 buffer = q_2.d(source)) {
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
            // Trims from the front until a kept character appears, then from the back. "app\0"
            // gives "app", and "app\0arg\0" gives "app\0arg" because inner NULs are kept. Empty or
            // all-ignorable input gives "".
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
        l_2.f(processName, "processName");
        if (processName.length() == 0) {
            return "";
        }
        // Only an index above 0 yields a suffix. Both 0 and -1 give "".
        int index = n.h0.g_2.S(processName, ':', 0, false, 6, null);
        int start = index + 1;
        String substring = index > 0 ? processName.substring(start) : "";
        l_2.e(substring, "(this as java.lang.String).substring(startIndex)");
        return substring;
    }

    public final boolean hasProcessSuffix(String procName) {
        l_2.f(procName, "procName");
        // Any result other than -1 counts, including 0, which getProcessSuffix treats as having no
        // suffix.
        return n.h0.g_2.S(procName, ':', 0, false, 6, null) != -1;
    }
}
