/*
 * Sends HTTP log lines to LogManager under the tag "http:" plus the given tag, so "LoggingI"
 * becomes "Vi:http:LoggingI" with the default prefix. Log.INFO goes to info and all other
 * priorities go to warn.
 */
package com.dn.vi.app.cm.logging;

import android.util.Log;

import com.dn.vi.app.cm.xlog.LogManager;

public class LogManagerPrinter implements LogPrinter {
    @Override
    public void log(int priority, String tag, String msg) {
        LogManager.TaggedLogger logger = LogManager.getTaggedLogger("http:" + tag);
        if (priority != Log.INFO) {
            logger.warn(msg);
        } else {
            logger.info(msg);
        }
    }
}
