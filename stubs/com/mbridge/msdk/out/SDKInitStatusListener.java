// Stand-in for the MBridge ad SDK, which no reachable registry serves: the init result.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
