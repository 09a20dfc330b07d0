// Stand-in for the game SDK's tracking module, whose analytics back end can't be had: payments and
// events are logged only.
package com.brilavan.track;

import java.util.HashMap;

import com.brilavan.ModuleStandIn;

public class TrackManager extends ModuleStandIn {

    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void event(String eventId, HashMap<String, String> params) {
        log("event " + eventId + " " + params);
    }

    public void pay(float amount, String payCode, int payType) {
        log("pay " + amount + " " + payCode + " type " + payType);
    }
}
