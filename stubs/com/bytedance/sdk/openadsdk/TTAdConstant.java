// Stand-in for the Pangle ad SDK, which no reachable registry serves: the orientation constants callers
// put in an AdSlot.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
}
