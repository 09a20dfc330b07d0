package app.popup.scenes2;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.count.limit.popup.params.PopupParams;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Job 1 (waits for the scene page bindings): the popup page in its host runs the animation page,
 * the before-ad step, the result page and the after-ad step, then finishes the host.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupScenesFragmentTest {

    @Test
    public void runsItsStepsAndFinishesTheHost() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        PopupParams params = new PopupParams(5, "ram", "h_msg", null, null, "h_msg", true, new HashMap<>());
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PopupScenesFragment.Companion.newInstance(params))
                .commitNow();
        // ready 2 s, tasks about 5 s, finish 1 s, result page 3 s
        for (int i = 0; i < 30 && !host.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(host.isFinishing());
    }
}
