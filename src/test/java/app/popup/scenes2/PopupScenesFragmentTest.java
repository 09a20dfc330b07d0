/*
 * Sends a Wi-Fi CONNECTED broadcast and waits for an activity to start. It builds the
 * ContainerActivity from that intent and steps the main looper one second at a time while the page
 * runs its stages. Each step scans the page's child fragments for a PopupResultFragment. The test
 * passes only if the result page appeared at some point and the host finished within 30 steps.
 */
package app.popup.scenes2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.fragment.app.Fragment;

import app.scenes.mapping.event.PopupResultFragment;

import com.dn.vi.app.base.app.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

/**
 * A Wi-Fi connection opens the popup page in the container activity; the page runs its animation
 * page and its result page, then finishes the host.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupScenesFragmentTest {

    @Test
    public void aWifiConnectionOpensThePageThatRunsToItsResult() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The NetworkInfo is connected, available and of TYPE_WIFI, which is what the receiver
        // reads from EXTRA_NETWORK_INFO.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        Intent started = null;
        // The start is polled for up to 50 × 100 ms, because the broadcast's handling reaches the
        // main looper only later; if nothing starts, building with a null intent fails.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            started = shadowOf(app).getNextStartedActivity();
        }
        ContainerActivity host = Robolectric.buildActivity(ContainerActivity.class, started).setup().get();
        // The page is the fragment placed in android.R.id.content, and its stages are child
        // fragments of it.
        Fragment page = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        boolean result = false;
        // ready 2 s, tasks about 2 s, finish 1 s, result page 3 s
        for (int i = 0; i < 30 && !host.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                // The flag is ORed across steps, because the result page may already be gone by
                // the time the host finishes.
                result |= child instanceof PopupResultFragment;
            }
        }
        assertTrue(result);
        assertTrue(host.isFinishing());
    }
}
