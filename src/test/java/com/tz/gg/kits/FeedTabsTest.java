package com.tz.gg.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dn.vi.app.repo.kv.KvRepository;
import com.google.gson.Gson;
import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.appproxy.config.AppConfig;
import com.tz.gg.appproxy.config.OnlineConfig;
import com.tz.gg.appproxy.config2.AdConfig;
import com.tz.gg.appproxy.config2.TabConfigs;
import com.tz.gg.kits.feed.FeedLoader;
import com.tz.gg.kits.feed.TabRegistry;
import com.tz.gg.pipe.EventCallback;
import com.tz.gg.thrid.ttnews.ToutiaoNews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * FeedLoader turns a news tab into the registered creator's fragment, refuses it while a device
 * gate blocks (reporting the block), and takes the Toutiao news page when the online config
 * names Toutiao.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabsTest {

    @Test
    public void newsTabComesFromTheCreatorOrToutiao() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabConfigs.TabCfg tab = new Gson().fromJson("{\"type\":\"4\"}", TabConfigs.TabCfg.class);
        List<TabRegistry.TabConfig> asked = new ArrayList<>();
        Fragment made = new Fragment();
        TabRegistry.setCreator((single, config) -> {
            asked.add(config);
            return made;
        });
        assertEquals(made, new FeedLoader(tab, activity, true, false, true, false).load().blockingFirst());
        assertEquals("360", asked.get(0).getCfg().getSdkType());
        assertTrue(asked.get(0).isCached());

        List<String> events = new ArrayList<>();
        EventDispatcher.INSTANCE.addDelegate(new EventCallback() {
            @Override
            public void onEvent(String type, Map<String, String> params) {
                events.add(type + params.get("gate"));
            }

            @Override
            public void onMessage(String message) {
            }
        });
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        new FeedLoader(tab, activity, true, false, true, false).load().test().assertError(IllegalStateException.class);
        assertEquals(List.of("news_blockdba"), events);
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 0);

        AppConfig online = new AppConfig();
        AdConfig message = new AdConfig();
        message.setSdkType("tt");
        online.setMessageConfig(message);
        KvRepository.INSTANCE.getRxKv().putObject("app:ol:param", online).blockingGet();
        OnlineConfig.instance.applyCachedOnly();
        for (int i = 0; i < 500 && OnlineConfig.instance.getConfig().getMessageConfig() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        Fragment page = new FeedLoader(tab, activity, true, false, true, false).load().blockingFirst();
        assertTrue(page instanceof ToutiaoNews.InsetFragment);
        assertEquals(1, asked.size());
    }
}
