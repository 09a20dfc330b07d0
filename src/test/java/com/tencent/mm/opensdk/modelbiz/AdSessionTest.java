/*
 * Shows an ad in a plain container owned by a FragmentActivity, then destroys the activity and
 * checks what the callback collected. The test seeds one ad item named splash and calls
 * AdManager's showAdInContainer with a list's add method as the result callback. It reads the
 * results only after the lifecycle has run to destroy.
 */
package com.tencent.mm.opensdk.modelbiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.vellafen.api.ad.host.NativeAd;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.ad.wrapper.ViewGroupHost;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.apiimpl.ad.helper.AdConfigSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad session: a shown ad is a session on its owner's lifecycle, which ends with its owner.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {

    @Test
    public void theSessionFollowsItsOwnerAndClosesWithIt() throws Exception {
        // One config item, splash, is seeded so the show call has an item to look up.
        AdConfigSeed.announce("[{\"name\":\"splash\",\"type\":\"msg\",\"strategy\":\"st\"}]");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        List<AdLoadResult<AdItem>> results = new ArrayList<>();

        // results::add receives each AdLoadResult as it arrives; the list is read only after the
        // owner is destroyed.
        NativeAd session = AdManager.Companion.getInstance().showAdInContainer("splash",
                new ViewGroupHost(container), activity, results::add);
        // The owner goes through pause, stop and destroy right away, before any ad can load, so
        // the session must end with it.
        controller.pause().stop().destroy();

        assertTrue(session instanceof AdSession);
        // Counts the ERROR results: exactly one must arrive, and it must be the last, so nothing
        // follows the close.
        int errors = 0;
        for (AdLoadResult<AdItem> r : results) {
            if (r.getAdStatus() == AdStatusCode.ERROR) {
                errors++;
            }
        }
        assertEquals(1, errors);
        assertEquals(AdStatusCode.ERROR, results.get(results.size() - 1).getAdStatus());
    }
}
