// Stand-in for the Baidu Mobads SDK's landing-page activity (com.baidu.mobads), which no registry
// serves: it keeps whether landing pages may show over the lock screen.
package com.baidu.mobads;

public class AppActivity {
    private static volatile boolean lpShowWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }

    public static boolean isLpShowWhenLocked() {
        return lpShowWhenLocked;
    }
}
