package com.vellafen.api.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.brilavan.ad.common.AdTests;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.apiimpl.ad.cache.CacheAdLoad;
import com.vellafen.apiimpl.ad.helper.AdConfigSeed;
import com.vellafen.openlib.ad.dialog.AdDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
    public void aConfiguredNameLoadsShowsInTheViewAndReportsTheClick() throws Exception {
        AdConfigSeed.announce("[{\"name\":\"splash\",\"type\":\"msg\",\"strategy\":\"st\"}]",
                "{\"code\":\"90003\",\"sid\":\"s1\",\"type\":\"natMsg\",\"ecpm\":30}");
        List<AdStatusCode> statuses = new ArrayList<>();

        FrameLayout container = showInView("splash", statuses);
        AdTests.idleUntil(() -> container.getChildCount() > 0);
        AdTests.find(container, Button.class).performClick();
        AdTests.idle();

        assertEquals("[SHOW_SUCCESS, LOAD_SUCCESS, LOAD_END, CLICK]", statuses.toString());
    }

    /** A native-type position: the platform draws its ad in the given view, as it draws a message's. */
    @Test
    public void aNativePositionShowsInTheView() throws Exception {
        AdConfigSeed.announce("[{\"name\":\"feed\",\"type\":\"natMsg\",\"strategy\":\"st\"}]",
                "{\"code\":\"90003\",\"sid\":\"s1\",\"type\":\"natMsg\",\"ecpm\":30}");
        List<AdStatusCode> statuses = new ArrayList<>();

        FrameLayout container = showInView("feed", statuses);
        AdTests.idleUntil(() -> statuses.contains(AdStatusCode.SHOW_SUCCESS));

        assertNotNull(AdTests.find(container, Button.class));
    }

    /** An ad dialog the system recreates comes back with its config: still not cancelable. */
    @Test
    public void aRecreatedAdDialogKeepsItsConfig() throws Exception {
        AdConfigSeed.announce("[{\"name\":\"feed\",\"type\":\"natMsg\",\"strategy\":\"st\"}]",
                "{\"code\":\"90003\",\"sid\":\"s1\",\"type\":\"natMsg\",\"ecpm\":30}");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        AdDialogFragment.newInstance(new AdDialogFragment.AdConfig("feed", false, true, true), null)
                .show2(controller.get().getSupportFragmentManager(), "feed").subscribe();
        AdTests.idle();

        controller.recreate();
        AdTests.idle();

        AdDialogFragment restored = (AdDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("feed");
        assertNotNull(restored);
        assertFalse(restored.isCancelable());
    }

    /** Shows the position in a view of a new activity; the statuses it reports go to the list. */
    private static FrameLayout showInView(String name, List<AdStatusCode> statuses) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdManager.Companion.getInstance().showAdInView(name, container, activity, r -> statuses.add(r.getAdStatus()));
        return container;
    }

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
