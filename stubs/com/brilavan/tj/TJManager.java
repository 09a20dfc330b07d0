// Stand-in for the game SDK's statistics (tj) module, whose back end can't be had.
package com.brilavan.tj;

import android.content.Context;

import com.brilavan.ModuleStandIn;

public class TJManager extends ModuleStandIn {

    private static final TJManager INSTANCE = new TJManager();

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        log("init");
    }
}
