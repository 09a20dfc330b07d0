/*
 * Exercises KvRepository.INSTANCE through its direct methods, its RxKv wrapper and its
 * CoroutineDelegate, then KvPreferences.INSTANCE. Each front writes, reads back and deletes its
 * own keys, and the test confirms that the database and preferences files exist under their
 * expected names. A second test checks that putting different types under one key fills separate
 * columns of the same KvEntity row.
 */
package com.dn.vi.app.repo.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The KV store on the Room database "lite-db" (table kvlite), its Rx and coroutine wrappers, and
 * the SharedPreferences store "kv-sp-lite", in the app that the manifest starts.
 */
@RunWith(RobolectricTestRunner.class)
public class KvRepositoryTest {

    @Test
    public void storesReadsAndDeletesThroughAllFronts() throws Exception {
        KvRepository kv = KvRepository.INSTANCE;
        kv.putString("name", "abc");
        kv.putInt("count", 7);
        // 1L << 40 is 1,099,511,627,776, above the int range, so reading it back proves the full
        // long survives storage.
        kv.putLong("time", 1L << 40);
        kv.putObject("map", Collections.singletonMap("a", 1));
        assertEquals("abc", kv.getString("name"));
        assertEquals(7, kv.getInt("count", -1));
        assertEquals(1L << 40, kv.getLong("time", -1L));
        // putObject stores the object as JSON text, so a one-entry map reads back as {"a":1}
        // through getString.
        assertEquals("{\"a\":1}", kv.getString("map"));
        assertEquals(-1, kv.getInt("missing", -1));
        assertTrue(kv.delete("name"));
        assertNull(kv.getKvRaw("name"));
        // The second delete returns false, so delete reports whether a row existed.
        assertFalse(kv.delete("name"));

        KvRepository.RxKv rx = kv.getRxKv();
        rx.putString("rx", "r1").blockingGet();
        assertEquals("r1", rx.getString("rx").blockingGet());
        assertEquals("r1", rx.getEntity("rx").blockingGet().getText());
        assertTrue(rx.delete("rx").blockingGet());
        // After delete, getEntity completes empty instead of emitting a value or failing.
        assertTrue(rx.getEntity("rx").isEmpty().blockingGet());

        KvRepository.CoroutineDelegate co = kv.getCoroutineDelegate();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> co.putKv("co", "c1", cont));
        assertEquals("c1", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> co.getKv("co", cont)));
        assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> co.delete("co", cont)));
        // A missing key reads as the empty string through getString, not as null.
        assertEquals("", kv.getString("co"));

        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getDatabasePath("lite-db").exists());

        KvPreferences prefs = KvPreferences.INSTANCE;
        prefs.putString("s", "v");
        prefs.putInt("i", 3);
        prefs.putLong("l", 4L);
        prefs.putBoolean("b", true);
        assertEquals("v", prefs.getString2("s"));
        assertEquals(3, prefs.getInt3("i", 0));
        assertEquals(4L, prefs.getLong2("l", 0L));
        assertTrue(prefs.getBoolean("b", false));
        prefs.delete("s");
        assertEquals("", prefs.getString2("s"));
        // Reading the key straight from the platform preferences file shows that putInt wrote
        // through to it.
        assertEquals(3, context.getSharedPreferences("kv-sp-lite", Context.MODE_PRIVATE).getInt("i", 0));
    }

    @Test
    public void putOfOneTypeKeepsTheOtherColumnsOfTheKey() {
        KvRepository kv = KvRepository.INSTANCE;
        kv.putString("mixed", "text");
        kv.putInt("mixed", 5);
        kv.putLong("mixed", 9L);
        kv.putObject("mixed", "again");
        // The row keeps text, int1 and int2 side by side: the later putObject replaced only the
        // text, leaving 5 and 9 from the earlier puts.
        KvEntity row = kv.getKvRaw("mixed");
        assertEquals("again", row.getText());
        assertEquals(5, row.getInt1());
        assertEquals(9L, row.getInt2());
    }
}
