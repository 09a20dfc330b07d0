// Stand-in for the MBridge ad SDK, which no reachable registry serves: an on/off setting (close button).
package com.mbridge.msdk.out;

public enum MBMultiStateEnum {
    positive,
    negative
}
