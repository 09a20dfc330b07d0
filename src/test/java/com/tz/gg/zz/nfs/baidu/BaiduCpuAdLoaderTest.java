/*
 * Starts two loads on one loader, drains the main looper so both finish with nobody listening, and
 * only then subscribes, so each observable must keep its outcome rather than drop it.
 */
package com.tz.gg.zz.nfs.baidu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

/**
 * A content load whose answer arrives before anyone subscribes still reaches the later
 * subscriber; a bad channel reaches it as an AdLoadException.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduCpuAdLoaderTest {

    @Test
    public void keepsAnAnswerThatArrivesBeforeTheSubscriber() {
        BaiduCpuAdLoader loader = new BaiduCpuAdLoader(RuntimeEnvironment.getApplication(), "app");
        Observable<List<IBasicCPUData>> content = loader.loadAds(1022);
        Observable<List<IBasicCPUData>> bad = loader.loadAds(-1);
        // Runs the queued main-thread work; without it the loads would still be pending when the
        // observers attach.
        shadowOf(Looper.getMainLooper()).idle();

        TestObserver<List<IBasicCPUData>> result = content.test();
        result.assertComplete();
        assertEquals("news", result.values().get(0).get(0).getType());

        // The failure of the -1 load is held as well, and it reaches this late observer as an
        // error.
        bad.test().assertError(AdLoadException.class);
    }
}
