/*
 * Shows one lock-screen page in an activity that can appear over the keyguard. Callers build its
 * intent with intentFor, and initContent picks the fragment from the page extra through pageFor.
 * getNavigator gives the fragments a MainNavigator that starts the app's own launch activity.
 */
package com.tz.gg.zz.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.dn.vi.app.base.app.BaseActivity2;
import com.tz.gg.pipe.navigation.MainNavigator;
import com.tz.gg.pipe.navigation.MainNavigatorProvider;
import com.tz.gg.zz.lock.charge.BatteryChargeScreenFragment;
import com.tz.gg.zz.lock.charge.LockNewsFragment;
import com.tz.gg.zz.lock.ui.SmartChargeFragment;

/**
 * Hosts the lock-screen pages over the lock screen: the page its intent names under "page"
 * ("charge": the charging screen, "smart": the smart-charge screen, else the lock-screen news page
 * with its bottom button). Its navigator opens the app's main page with the asked-for data.
 */
public final class LockScreenActivity extends BaseActivity2 implements MainNavigatorProvider {
    public static final String EXTRA_PAGE = "page";
    public static final String PAGE_NEWS = "news";
    public static final String PAGE_CHARGE = "charge";
    public static final String PAGE_SMART = "smart";

    /**
     * Returns -1 when the package has no launch intent and 0 once the start was asked for. Only
     * the data URI of the passed intent is copied; its extras and flags are not carried over.
     */
    private final MainNavigator navigator = new MainNavigator() {
        @Override
        public int goMain(Context context, Intent intent) {
            Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (main == null) {
                return -1;
            }
            main.setData(intent.getData());
            // NEW_TASK lets a context that is not an activity start the main page.
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(main);
            return 0;
        }
    };

    /**
     * The page extra picks the fragment in pageFor. NEW_TASK lets a non-activity context start
     * this activity.
     */
    public static Intent intentFor(Context context, String page) {
        return new Intent(context, LockScreenActivity.class).putExtra(EXTRA_PAGE, page)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public MainNavigator getNavigator() {
        return navigator;
    }

    @Override
    protected void initContent() {
        // setShowWhenLocked exists only from API 27 on, so older releases skip the call.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
        }
        // After a recreation the fragment manager has already restored the old page into
        // android.R.id.content. Adding again would stack two pages, so this check keeps only one.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, pageFor(getIntent().getStringExtra(EXTRA_PAGE)))
                    .commit();
        }
    }

    /**
     * Any value other than charge or smart falls back to the news page. That includes null, when
     * the extra is missing.
     */
    private static Fragment pageFor(String page) {
        if (PAGE_CHARGE.equals(page)) {
            return BatteryChargeScreenFragment.Companion.create();
        }
        if (PAGE_SMART.equals(page)) {
            return SmartChargeFragment.Companion.newInstance();
        }
        return LockNewsFragment.Companion.newInstance(true);
    }
}
