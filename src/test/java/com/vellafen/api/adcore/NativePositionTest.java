package com.vellafen.api.adcore;

import static org.junit.Assert.assertNotNull;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.brilavan.ad.common.AdTests;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.apiimpl.ad.helper.AdConfigSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A native-type position (its own class: the core's mediation keeps the first config it read):
 * the platform draws its ad in the given view, as it draws a message's.
 */
@RunWith(RobolectricTestRunner.class)
public class NativePositionTest {

    @Test
    public void aNativePositionShowsInTheView() throws Exception {
        AdConfigSeed.announce("[{\"name\":\"feed\",\"type\":\"natMsg\",\"strategy\":\"st\"}]",
                "{\"code\":\"90003\",\"sid\":\"s1\",\"type\":\"natMsg\",\"ecpm\":30}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<AdStatusCode> statuses = new ArrayList<>();

        AdManager.Companion.getInstance().showAdInView("feed", container, activity, r -> statuses.add(r.getAdStatus()));
        AdTests.idleUntil(() -> statuses.contains(AdStatusCode.SHOW_SUCCESS));

        assertNotNull(AdTests.find(container, Button.class));
    }
}
