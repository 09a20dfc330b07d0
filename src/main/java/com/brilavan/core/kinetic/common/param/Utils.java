package com.brilavan.core.kinetic.common.param;

/**
 * The game SDK's shared parameters.
 */
public class Utils {

    private static volatile int dbMode;

    /**
     * The "db mode" debug switch: 1 on, 0 off.
     */
    public static int getDB() {
        return dbMode;
    }

    public static void setDB(int mode) {
        dbMode = mode;
    }
}
