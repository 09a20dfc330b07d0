/*
 * Opens the debug console by running FragmentCountdown eight times on a bare activity, then walks
 * its screens. Each screen is a fragment found by tag: ci for the console, ci:0 and ci:1 for its
 * two rows, ci:vers for the version list. The helpers wait on the main looper until a fragment has
 * a view or a row has loaded its text, since the lists fill in after they are shown. The toggle
 * part depends on order: the check box is changed first, its effect is checked only after close,
 * and a reopen must show the saved state.
 */
package com.tz.gg.appproxy.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavan.core.kinetic.common.param.Utils;
import com.dn.vi.app.repo.kv.KvRepository;
import com.tz.gg.appproxy.DebugFlag;
import com.tz.gg.appproxy.binding.ConsoleItemBinding;
import com.tz.gg.appproxy.R;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Debug console: in an app started as usual, the eighth tap opens ConsoleFragment; its rows open the
 * online-config and mux lists, its version button the version list, and its check box turns the ad
 * debug mode and the xlog console on and off when it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {

    /**
     * Idles 10 ms of main-looper time and sleeps 10 ms per round for up to 200 rounds, then idles
     * once more so work posted by the last check runs before the assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits until the RecyclerView has bound a holder for the position, which happens only after
     * layout.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The row's label and value, once its value is loaded (a changed row may get a new holder). */
    private static String rowText(RecyclerView list, int position) throws InterruptedException {
        // A one-element array lets the lambda hand the text out; the text from the round that
        // succeeded is returned.
        String[] text = new String[1];
        await(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                return false;
            }
            ConsoleItemBinding item = ((AbsConsoleFragment.ConsoleViewHolder) holder).getBinding();
            // Label and value are joined with one space, e.g. "1. ol:" and ">" give "1. ol: >".
            text[0] = item.title.getText() + " " + item.subtitle.getText();
            return item.subtitle.getText().length() > 0;
        });
        return text[0];
    }

    /**
     * A fragment found by tag may not have its view yet, so the wait requires both.
     */
    private static View viewOf(AppCompatActivity activity, String tag) throws InterruptedException {
        await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static String title(View console) {
        return ((TextView) console.findViewById(R.id.console_title)).getText().toString();
    }

    private static RecyclerView list(View console) {
        return console.findViewById(R.id.list);
    }

    /**
     * Dismissing ci is what applies the check box state; the looper is idled so the dismissal's
     * work has run before the checks.
     */
    private static void close(AppCompatActivity activity) {
        ((ConsoleFragment) activity.getSupportFragmentManager().findFragmentByTag("ci")).dismiss();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Logs through xlog and looks for the message in Robolectric's captured log: it is found while
     * the xlog console is on and is absent while it is off.
     */
    private static boolean xlogConsoleShows(String message) {
        com.tencent.mars.xlog.Log.e("console-test", message);
        return ShadowLog.getLogsForTag("console-test").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void eightTapsOpenTheConsoleWithItsListsAndToggles() throws Exception {
        // A stored mux response gives the mux list one row to show.
        KvRepository.INSTANCE.putString("mux:resp", "[{\"pkg\":\"com.sibling\",\"activeTime\":5}]");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each run counts one tap.
        FragmentCountdown taps = new FragmentCountdown(activity);
        for (int i = 0; i < 7; i++) {
            taps.run();
        }
        ShadowLooper.idleMainLooper();
        // After seven taps and an idle, the ci fragment does not exist yet.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ci"));
        taps.run();
        View console = viewOf(activity, "ci");
        assertEquals("1. ol: >", rowText(list(console), 0));
        assertEquals("2. mux: >", rowText(list(console), 1));

        // The first row opens the ol list under tag ci:0; the second row opens ci:1.
        row(list(console), 0).itemView.performClick();
        View ol = viewOf(activity, "ci:0");
        assertEquals("Console:OL", title(ol));
        assertEquals("1. fd: null", rowText(list(ol), 0));

        row(list(console), 1).itemView.performClick();
        View mux = viewOf(activity, "ci:1");
        // The mux title carries false in parentheses, and the row shows the stored package with
        // its activeTime of 5 as at:5.
        assertEquals("Console:Mux (false)", title(mux));
        assertEquals("1. com.sibling: at:5", rowText(list(mux), 0));

        console.findViewById(R.id.console_version).performClick();
        View versions = viewOf(activity, "ci:vers");
        assertEquals("Console:BuildLib", title(versions));
        assertEquals("1. headline: standin", rowText(list(versions), 0));

        // the check box on, then the console closed: ad debug and the xlog console are on
        console.findViewById(R.id.console_debug).performClick();
        close(activity);
        assertTrue(DebugFlag.getDebugEnabled());
        // getDB reads 1 once ad debug is on and 0 once it is off.
        assertEquals(1, Utils.getDB());
        assertTrue(xlogConsoleShows("on"));

        // the next tap opens it again, checked; off and closed: both are off
        taps.run();
        CheckBox debug = viewOf(activity, "ci").findViewById(R.id.console_debug);
        // The reopened console restores the saved check state on its own; the wait is for it to
        // show checked before the click turns it off.
        await(debug::isChecked);
        debug.performClick();
        close(activity);
        assertFalse(DebugFlag.getDebugEnabled());
        assertEquals(0, Utils.getDB());
        assertFalse(xlogConsoleShows("off"));
    }
}
