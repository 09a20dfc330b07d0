package com.tz.gg.kits.log;

import com.dn.vi.app.cm.xlog.LogManager;

/**
 * Logs the tab screens' and scaled views' lifecycle steps under the tag "tab".
 */
public final class TabLogger {

    public static final TabLogger instance = new TabLogger();

    private TabLogger() {
    }

    public final void logTab(String source, String message) {
        LogManager.getLogger("tab").debug(source + " " + message);
    }
}
