/*
 * Writes a message to the java.util.logging logger named by the tag, using INFO for Log.INFO and
 * WARNING for every other priority, including DEBUG and ERROR.
 */
package com.dn.vi.app.cm.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

class JulLogger {
    static void log(int type, String tag, String msg) {
        Logger logger = Logger.getLogger(tag);
        if (type != Log.INFO) {
            logger.log(Level.WARNING, msg);
        } else {
            logger.log(Level.INFO, msg);
        }
    }
}
