/*
 * Shows a one-button BtnDialogFragment inside a ContainerActivity and watches the Observable that
 * show2 returns. A click must emit the posted result without completing the stream, and only
 * dismissing the dialog completes it. A second show2 under a tag already in use emits 0 and
 * completes at once.
 */
package com.dn.vi.app.scaffold;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dn.vi.app.base.app.ContainerActivity;
import com.dn.vi.app.base.cache.ExpiringCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.observers.TestObserver;

/**
 * A BtnDialogFragment shown with show2 hands the clicked button's result to its Observable; a
 * second dialog under a tag that is already shown answers the default 0 and completes.
 */
@RunWith(RobolectricTestRunner.class)
public class BtnDialogFragmentTest {

    /** One button whose click posts 1. */
    public static class OkDialog extends BtnDialogFragment {
        @Override
        public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            Button ok = new Button(inflater.getContext());
            // The Button is the binding's root and so the fragment's view, which is why
            // getView().performClick() below reaches this listener.
            ok.setOnClickListener(v -> postResult(1));
            // The anonymous ViewDataBinding only wraps the button as its root; with no variables
            // or bindings, every override does nothing.
            return new ViewDataBinding(null, ok, 0) {
                @Override public void invalidateAll() { }
                @Override public boolean hasPendingBindings() { return false; }
                @Override public boolean setVariable(int variableId, Object value) { return false; }
                @Override protected void executeBindings() { }
                @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
            };
        }
    }

    @Test
    public void deliversTheClickedResultAndTheDefaultWhenAlreadyShown() {
        // Stored before the activity is built, because buildActivity(...).setup() runs the
        // activity's create, start and resume right away.
        ExpiringCache.Companion.getInstance().put("Contain:Fragment", new Fragment());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        OkDialog dialog = new OkDialog();
        TestObserver<Integer> result = dialog.show2(fm, "confirm").test();
        // Idling the main looper lets the pending fragment transaction commit, so the tag lookup
        // and the isShowing check below see the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, fm.findFragmentByTag("confirm"));
        assertTrue(dialog.getDialog().isShowing());

        TestObserver<Integer> again = new OkDialog().show2(fm, "confirm").test();
        again.assertValue(0).assertComplete();

        dialog.getView().performClick();
        result.assertValue(1).assertNotComplete();

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        result.assertValue(1).assertComplete();
    }
}
