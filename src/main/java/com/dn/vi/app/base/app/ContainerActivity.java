/*
 * Hosts a single fragment chosen at runtime and routes back navigation through the fragment back
 * stack. The fragment comes from a cache entry or, failing that, from a class name in this
 * activity's manifest meta-data. If neither yields one, the prerequisite check fails and the
 * activity exits. Toolbar navigation and system back both pop the back stack when it has entries
 * and finish the activity otherwise.
 */
package com.dn.vi.app.base.app;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.vi.app.base.R;
import com.dn.vi.app.base.cache.ExpiringCache;
import com.dn.vi.app.cm.xlog.LogManager;

/**
 * 父类，用于作为fragment的容器
 */
@Route(path = "/base/page/container")
public class ContainerActivity extends BaseActivity2 {

    /**
     * The fragment is placed in the window's root content container.
     */
    private int containerId = android.R.id.content;

    private Fragment fragment;

    /**
     * The same key is used for the cache lookup and for the meta-data entry, and a cached value
     * that is not a Fragment counts as absent. Any failure along the way is swallowed and leaves
     * the fragment null, including missing activity info, an unknown class or no public
     * no-argument constructor.
     */
    private void loadFragment() {
        Object cached = ExpiringCache.Companion.getInstance().get("Contain:Fragment");
        fragment = cached instanceof Fragment ? (Fragment) cached : null;
        if (fragment == null) {
            long s = System.currentTimeMillis();
            ActivityInfo ai = null;
            PackageManager packageManager = getPackageManager();
            try {
                ai = packageManager.getActivityInfo(new ComponentName(this, this.getClass()),
                        PackageManager.GET_META_DATA);
            } catch (Exception e) {
                //ignore
            }
            // 名称
            String name = ((ai == null) || (ai.metaData == null)) ?
                    null : ai.metaData.getString("Contain:Fragment");

            if (name != null && name.length() != 0) {
                try {
                    Class<?> fragmentClass = Class.forName(name);
                    Object tmp = fragmentClass == null ? null : fragmentClass.getConstructor().newInstance();
                    fragment = tmp instanceof Fragment ? (Fragment) tmp : null;
                } catch (Exception ignore) {
                }
            }
            // Only the slow path is timed; the elapsed milliseconds are logged under the timeUsage
            // tag.
            long timeUsage = System.currentTimeMillis() - s;
            LogManager.getTaggedLogger("timeUsage").debug("[CreateFragment] cost: " + timeUsage + " ms");
        }
    }

    public static final void navigateBack(ContainerActivity it) {
        it.popOrFinish();
    }

    private void popOrFinish() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            this.finish();
        }
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected boolean checkPrerequisites() {
        // The fragment is resolved here, so the check passes exactly when one was found.
        loadFragment();

        return fragment != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.action_bar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    navigateBack(ContainerActivity.this);
                }
            });
        }

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                navigateBack(ContainerActivity.this);
            }

        });

        // The navigation callbacks are registered before this check, and an invalid content state
        // exits before any fragment transaction is attempted.
        if (!isContentValid()) {
            exit();
            return;
        }

        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            // The fragment's class name becomes its tag, and replace removes whatever the
            // container held before.
            trans.replace(containerId, fragment, fragment.getClass().getName());
            trans.commit();
        }
    }

}
