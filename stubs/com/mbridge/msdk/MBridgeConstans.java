// Stand-in for the MBridge ad SDK, which no reachable registry serves: the debug switch and the
// placement-id key of the interstitial properties.
package com.mbridge.msdk;

public class MBridgeConstans {
    public static boolean DEBUG = false;
    public static final String PLACEMENT_ID = "placement_id";
}
