/*
 * Writes through the store objects and reads the values back, either straight from the default
 * MMKV by key or through the stores' getters.
 */
package com.vellafen.openlib.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Stores: the ad-close flags live in the default MMKV, and the two welcome protocol times are
 * kept apart.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void closeFlagsAndWelcomeTimesKeepTheirValues() {
        AdCloseStore store = AdCloseStore.Companion.getInstance();
        store.setCardScreenClosedForever(true);
        store.setLscNewsCloseDays(3L);
        store.setWelcomeProtocolTime(100L);
        WelcomeProtocolStore.instance.setWelcomeProtocolTime(200L);

        // Reading with raw keys pins the key names the store writes under, so renaming a key fails
        // here.
        assertTrue(MMKV.defaultMMKV().decodeBool("cardScreen:closeAt:forever", false));
        assertEquals(3L, MMKV.defaultMMKV().decodeLong("lscNews:closeAt:days", 0L));
        // Each store's welcome time is set to a different value, so a shared key would make one of
        // these checks fail.
        assertEquals(100L, store.getWelcomeProtocolTime());
        assertEquals(200L, WelcomeProtocolStore.instance.getWelcomeProtocolTime());
    }
}
