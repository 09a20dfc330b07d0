package com.vellafen.api.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.apiimpl.ad.cache.CacheAdLoad;
import com.vellafen.apiimpl.ad.helper.AdConfigSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Ad facade and service: the facade reaches the routed ad service, which answers from the ad
 * config the core announced.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void aNameWithoutConfigEndsInOneError() throws Exception {
        AdConfigSeed.announce("[{\"name\":\"splash\",\"type\":\"msg\",\"strategy\":\"st\"}]");
        List<AdLoadResult<AdItem>> results = new ArrayList<>();

        assertNull(AdManager.Companion.getInstance().showAdInView("nowhere",
                new FrameLayout(RuntimeEnvironment.getApplication()), null, results::add));

        assertEquals(1, results.size());
        assertEquals(AdStatusCode.ERROR, results.get(0).getAdStatus());
        assertEquals("adName[nowhere] not exists", results.get(0).getDesc());
    }

    @Test
    public void aLoadThatTimesOutReportsOneError() {
        List<AdLoadResult<AdItem>> results = new ArrayList<>();
        CacheAdLoad load = new CacheAdLoad(new AdConfigItem("splash", "msg", "st"),
                new AdItem("splash", null, null, 0L, 0), results::add);

        load.startTimer(100L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        assertEquals(1, results.size());
        assertEquals(AdStatusCode.ERROR, results.get(0).getAdStatus());
    }
}
