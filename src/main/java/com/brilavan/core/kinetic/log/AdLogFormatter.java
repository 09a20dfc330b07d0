/*
 * Assembles a one-line, comma-separated description of an ad event from map entries and the
 * current time; init and setEnabled take no action.
 */
package com.brilavan.core.kinetic.log;

import com.brilavan.core.kinetic.common.param.Utils;

import java.util.HashMap;

public class AdLogFormatter {
    public static void init() {
    }

    public static void setEnabled(boolean isOpenLog) {
    }

    public static void format(HashMap map) {
        // The agent entry is labelled plamform, and the time uses the yyyy-MM-dd HH:mm:ss pattern.
        String log = "type = " + Utils.getValueSafely(map, "type") + ","
                + "sid = " + Utils.getValueSafely(map, "sid") + ","
                + "code = " + Utils.getValueSafely(map, "code") + ","
                + "plamform = " + Utils.getValueSafely(map, "agent") + ","
                + "StrategyName = " + Utils.getValueSafely(map, "strategyName") + ","
                + "positionName = " + Utils.getValueSafely(map, "positionName") + ","
                + "showtime = " + Utils.getSimpleTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
