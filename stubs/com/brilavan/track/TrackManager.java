// Stand-in for the game SDK's tracking module, whose analytics back end can't be had: payments are
// logged only.
package com.brilavan.track;

import com.brilavan.ModuleStandIn;

public class TrackManager extends ModuleStandIn {

    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void pay(float amount, String payCode, int payType) {
        log("pay " + amount + " " + payCode + " type " + payType);
    }
}
