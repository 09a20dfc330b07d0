/*
 * Contract between a load request and the queues: the queues read the ad config from it and push
 * load statuses back into it.
 */
package com.vellafen.apiimpl.ad.load;

import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.apiimpl.ad.view.AdStatus;

public interface IAdLoad {
    void setAdStatus(AdStatus adStatus, String str);

    AdConfigItem getAdData();

    final class Defaults {
        public static void setAdStatusDefault(IAdLoad iAdLoad, AdStatus adStatus, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setAdStatus");
            }
            // Bit 2 of i replaces str with an empty string; a non-null obj throws before
            // setAdStatus is called.
            iAdLoad.setAdStatus(adStatus, (i & 2) != 0 ? "" : str);
        }
    }
}
