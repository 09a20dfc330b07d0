/*
 * Runs TabContainerViewModel against a cached online config and checks the response it gives for
 * each requested tab type. It also checks that TabsManager's receiver for the badge broadcast is
 * registered only while its activity is alive. Both tests build a ContainerActivity with
 * Robolectric. The first test seeds the key-value store, applies the cached config and waits with
 * OpenAdSeed.idle before and after the loads, so that posted work can finish before the
 * assertions.
 */
package com.vellafen.openlib.ui.newtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dn.vi.app.base.app.ContainerActivity;
import com.dn.vi.app.repo.kv.KvRepository;
import com.google.gson.Gson;
import com.tz.gg.appproxy.AppSdk;
import com.tz.gg.appproxy.config.AppConfig;
import com.tz.gg.appproxy.config.OnlineConfig;
import com.vellafen.api.util.LiveDataResponse;
import com.vellafen.openlib.OpenAdSeed;
import com.vellafen.openlib.ui.container.tab.TabContainerViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs: the tab container loads the online config's Kuaishou tab (type "3"), refuses its feed tab
 * (type "4") while ads are skipped, and fails an unknown type; the tab manager follows the badge
 * broadcast while its activity lives.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Test
    public void theContainerLoadsTheFeedAndTheKuaishouTab() throws Exception {
        // tab1 declares type "4" and tab2 declares type "3" with its sdkAppid and sdkCode. No tab
        // has type "7", which is why the third load is expected to fail.
        AppConfig online = new Gson().fromJson("{\"popupConfig\":{\"tab1\":{\"type\":\"4\"},"
                + "\"tab2\":{\"type\":\"3\",\"sdkAppid\":\"ks1\",\"sdkCode\":\"5001\"}}}", AppConfig.class);
        // blockingGet waits for the write to finish, so the cached value is in place before
        // applyCachedOnly reads the cache on the next line.
        KvRepository.INSTANCE.getRxKv().putObject("app:ol:param", online).blockingGet();
        OnlineConfig.instance.applyCachedOnly();
        OpenAdSeed.idle(500);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        List<LiveDataResponse<Fragment>> responses = new ArrayList<>();
        TabContainerViewModel viewModel = new TabContainerViewModel();

        // All three loads add to one list, so the asserts below assume the callbacks arrive in
        // call order: index 0 is type "4", 1 is "3" and 2 is "7".
        viewModel.loadData(activity, "4", responses::add);
        viewModel.loadData(activity, "3", responses::add);
        viewModel.loadData(activity, "7", responses::add);
        OpenAdSeed.idle(1000);

        // There is one response per load, failures included, so an unknown type still calls back
        // instead of staying silent.
        assertEquals(3, responses.size());
        // The start gives no channel, so ads are skipped and the feed tab is refused.
        assertTrue(AppSdk.INSTANCE.shouldSkipAds());
        assertFalse(responses.get(0).isSuccess());
        assertTrue(responses.get(1).isSuccess());
        assertFalse(responses.get(2).isSuccess());
    }

    @Test
    public void theBadgeBroadcastReachesTheManagerWhileItsActivityLives() {
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class).setup();
        TabsManager manager = new TabsManager(controller.get());
        // The observer is added after setup() has resumed the activity; the lifecycle registry
        // still replays create, start and resume to it.
        controller.get().getLifecycle().addObserver(manager);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(controller.get());

        // sendBroadcast returns true only when a registered receiver matches the action, so this
        // shows the manager registered for message_tabs_badge.
        assertTrue(broadcasts.sendBroadcast(new Intent("message_tabs_badge")));
        controller.pause().stop().destroy();
        // After destroy the same send finds no receiver, which shows the manager has unregistered
        // by the time its activity is destroyed.
        assertFalse(broadcasts.sendBroadcast(new Intent("message_tabs_badge")));
    }
}
