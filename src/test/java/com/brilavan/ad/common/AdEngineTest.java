/*
 * Starts an activity so the app is running, then has NativeAdCache load a source config for each
 * known platform name and reject an unknown one. It then walks one ConfigAD.json position through
 * load, check, open and close by its item id. After each call it idles the looper and reads the
 * item's status. A separate test shows that an unknown position name gives -1 from loadAD.
 */
package com.brilavan.ad.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start, the engine has made an adapter for each platform file, and runs
 * load, check, open and close for a position of ConfigAD.json while the item's status follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AdEngineTest {

    @Test
    public void enginesAdaptersLoadCheckOpenAndCloseAPosition() {
        AdTests.startActivity();
        NativeAdCache cache = NativeAdCache.getManager();
        // loadSource returns true only when an adapter exists for the config's name; the platform
        // name is the assertion message, so a failure names the platform.
        for (String platform : new String[]{"headline", "kuaishou", "mobvista"}) {
            AppConfig source = new AppConfig();
            source.loadJson("{\"name\":\"" + platform + "\",\"appid\":\"5003001\",\"appkey\":\"k\"}");
            assertTrue(platform, cache.loadSource(source));
        }
        AppConfig unknown = new AppConfig();
        unknown.loadJson("{\"name\":\"gdt\"}");
        assertFalse(cache.loadSource(unknown));

        // loadAD returns the item's id, which the item lookup and the id JSON for the cache calls
        // are built from.
        int id = ADManager.getInstance().loadAD("m_plaque_video");
        AdTests.idle();
        AdItem item = AdTests.item(id);
        assertEquals(AdItem.STATUS_LOADED, item.getStatus());
        assertEquals("m_plaque_video", item.getPositionName());
        assertTrue(ADManager.getInstance().isADReady("m_plaque_video"));

        // A check on a loaded item leaves it LOADED.
        cache.checkAd(AdTests.idJson(id));
        AdTests.idle();
        assertEquals(AdItem.STATUS_LOADED, item.getStatus());

        cache.openAD(AdTests.idJson(id));
        AdTests.idle();
        // The stand-in's video plays through: shown, completed, and the item is free again.
        assertEquals(AdItem.STATUS_IDLE, item.getStatus());

        // Closing an item that is already idle keeps it IDLE.
        cache.closeAD(AdTests.idJson(id));
        AdTests.idle();
        assertEquals(AdItem.STATUS_IDLE, item.getStatus());
    }

    @Test
    public void anUnknownPositionFailsToLoad() {
        // -1 is the id for a position that is not in the config, so nothing is loaded.
        assertEquals(-1, ADManager.getInstance().loadAD("no_such_position"));
    }
}
