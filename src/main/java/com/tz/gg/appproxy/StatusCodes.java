package com.tz.gg.appproxy;

/**
 * Integer constants for the idle, loading, ready and done states; the values are not contiguous.
 */
public class StatusCodes {

    public final static int STATE_IDLE = 0;
    public final static int STATE_LOADING = 0x06;
    public final static int STATE_READY = 0x08;
    public final static int STATE_DONE = 0x09;

}
