package com.tz.gg.zz.nfs.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.vi.app.base.app.ContainerActivity;
import com.dn.vi.app.base.cache.ExpiringCache;
import com.dn.vi.app.scaffold.BtnDialogFragment;
import com.tz.gg.newsfeed.Feed;
import com.tz.gg.newsfeed.ViewAction;
import com.tz.gg.pipe.web.WebDialogFragmentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A tapped feed item opens the web dialog of the provider at /dialog/web_dialog_fragment with its
 * page, its scripts and its title in that order; when the dialog answers, the ad dialog is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedDialogHelperTest {

    static String[] asked;
    static WebDialog dialog;

    /** A web dialog whose one button answers 1. */
    public static class WebDialog extends BtnDialogFragment {
        @Override
        public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            Button ok = new Button(inflater.getContext());
            ok.setOnClickListener(v -> postResult(1));
            return new ViewDataBinding(null, ok, 0) {
                @Override public void invalidateAll() { }
                @Override public boolean hasPendingBindings() { return false; }
                @Override public boolean setVariable(int variableId, Object value) { return false; }
                @Override protected void executeBindings() { }
                @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
            };
        }
    }

    /** The web dialog provider, remembering what it was asked for. */
    public static class Provider implements WebDialogFragmentProvider {
        @Override
        public void init(Context context) {
        }

        @Override
        public DialogFragment createDialogFragment(String url, String scripts, String title) {
            asked = new String[]{url, scripts, title};
            dialog = new WebDialog();
            return dialog;
        }
    }

    @Test
    public void opensTheWebDialogThenTheAdDialog() {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/dialog/web_dialog_fragment",
                RouteMeta.build(RouteType.PROVIDER, Provider.class, "/dialog/web_dialog_fragment", "dialog", null, -1, Integer.MIN_VALUE)));
        ExpiringCache.Companion.getInstance().put("Contain:Fragment", new Fragment());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        Feed feed = new Feed("1") {
            @Override public CharSequence getTitle() { return "t"; }
            @Override public CharSequence getContent() { return "c"; }
            @Override public CharSequence getSummary() { return "Summary"; }
            @Override public List<ViewAction> getImages() { return Collections.emptyList(); }
            @Override public String getSubtitle() { return "js()"; }
            @Override public String getSourceName() { return "https://news.example/1"; }
        };

        List<String> attached = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                attached.add(f.getTag());
            }
        }, false);

        FeedDialogHelper.INSTANCE.showFeedDialog(activity, feed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://news.example/1", asked[0]);
        assertEquals("js()", asked[1]);
        assertEquals("Summary", asked[2]);
        assertTrue(dialog.getDialog().isShowing());

        dialog.getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(attached.contains("ADialogFragment#"));
    }
}
