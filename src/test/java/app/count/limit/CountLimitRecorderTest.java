/*
 * Builds CountLimitRecorders from an anonymous config and key set, then checks a count rule, a
 * time rule, a daily cap and the after-boot check in one test. Each recorder gets its own key
 * prefix, so their stored counts never mix. The suspend methods are called from Java through
 * runBlocking, which passes the lambda's continuation as the last argument.
 */
package app.count.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dn.vi.app.cm.xlog.LogManager;
import com.dn.vi.app.repo.kv.KvRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: the limiter's count rule "pc#dc", time rule, daily cap and after-boot delay, on the Room
 * KV store, in the app the manifest starts (its start stores the boot time).
 */
@RunWith(RobolectricTestRunner.class)
public class CountLimitRecorderTest {

    /**
     * value is returned by getConfigValue and cap by getCountLimit, and prefix starts each of the
     * four storage keys, so prefix count gives count:daily.
     */
    private static CountLimitRecorder recorder(final String value, final int cap, final String prefix) {
        CountLimitRecorder.DefaultLimitConfig config = new CountLimitRecorder.DefaultLimitConfig() {
            @Override
            public int getCountLimit() {
                return cap;
            }

            @Override
            public String getConfigValue() {
                return value;
            }
        };
        CountLimitRecorder.KvCountStore store = new CountLimitRecorder.KvCountStore() {
            @Override
            public String getDailyCountKey() {
                return prefix + ":daily";
            }

            @Override
            public String getTotalCountKey() {
                return prefix + ":total";
            }

            @Override
            public String getTimeKey() {
                return prefix + ":time";
            }

            @Override
            public String getBaseKey() {
                return prefix + ":base";
            }
        };
        return new CountLimitRecorder(config, store, LogManager.getLogger("limit-test"));
    }

    private static boolean check(CountLimitRecorder recorder) throws InterruptedException {
        // runBlocking runs the check on this thread and returns its Boolean, so the results come
        // back in call order.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> recorder.checkDisplayThisTime(false, cont));
    }

    @Test
    public void countTimeDailyCapAndBootRules() throws InterruptedException {
        CountLimitRecorder count = recorder("3#2", 0, "count");
        List<Boolean> passes = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            passes.add(check(count));
        }
        // With "3#2", checks 1 to 3 fail, the 4th passes, the 5th and 6th fail, and the 7th passes
        // again.
        assertEquals(Arrays.asList(false, false, false, true, false, false, true), passes);

        CountLimitRecorder time = recorder("60", 0, "time");
        // With "60", the first check passes and an immediate second check fails.
        assertTrue(check(time));
        assertFalse(check(time));

        // Only the daily and after-boot methods are used on this recorder, with a cap of 2.
        CountLimitRecorder daily = recorder("", 2, "daily");
        // Each round checks first and then counts a show, so two rounds pass and the third check
        // fails.
        for (int shown = 0; shown < 2; shown++) {
            assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> daily.isDailyShowCountAllow(cont)));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> daily.incDailyShowCount(false, cont));
        }
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> daily.isDailyShowCountAllow(cont)));

        // Booted just now (the start stored it): the 60 s after-boot delay holds; long ago, it passes.
        String bootKey = KvRepository.INSTANCE.scopedKey("appSdk", "boot", "time");
        // Writing the stored boot time directly lets the test set it to now, and then to 120 000
        // ms (two minutes) earlier, without a reboot.
        KvRepository.INSTANCE.putLong(bootKey, System.currentTimeMillis());
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> daily.isEnabledAfterInstall(cont)));
        KvRepository.INSTANCE.putLong(bootKey, System.currentTimeMillis() - 120_000L);
        // Two minutes is longer than the after-boot delay, so the check now passes.
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> daily.isEnabledAfterInstall(cont)));
    }
}
