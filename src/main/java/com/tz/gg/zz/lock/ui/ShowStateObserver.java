/*
 * Receives native ad load results and reports a show to LockKcalTracker only when the status is
 * SHOW_SUCCESS.
 */
package com.tz.gg.zz.lock.ui;

import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.util.Callback2;

import app.battery.LockKcalTracker;

final class ShowStateObserver<T> implements Callback2<AdLoadResult<AdItem>> {
    public static final ShowStateObserver INSTANCE = new ShowStateObserver();

    ShowStateObserver() {
    }

    @Override
    public final void accept(AdLoadResult<AdItem> adLoadResult) {
        AdStatusCode status = adLoadResult.getAdStatus();
        // Every other status is ignored, and no state is kept between calls.
        switch (status) {
            case SHOW_SUCCESS:
                LockKcalTracker.INSTANCE.reportAdShow();
                return;
            default:
                return;
        }
    }
}
