/*
 * Shared integer result codes for the default and limit cases.
 */
package com.tz.gg.pipe;

public class ResultCodes {

    public static final int CODE_DEFAULT = 0x0;

    public static final int CODE_LIMIT = 0x9;
}
