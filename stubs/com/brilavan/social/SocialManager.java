// Stand-in for the game SDK's social (sign-in and sharing) module, whose back ends can't be had.
package com.brilavan.social;

import com.brilavan.ModuleStandIn;

public class SocialManager extends ModuleStandIn {

    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() {
        return INSTANCE;
    }
}
