package app.lock.core.ui.style.ads;

import androidx.fragment.app.Fragment;

import app.present.PresentBuilder;

import com.tz.gg.appproxy.model.lock.LockConfig;
import com.tz.gg.pipe.provider.ErrorCallback;

/**
 * Makes a lock-screen ad page for a style and says how it is presented.
 */
public interface AdFragmentFactory {
    Fragment createFragment(LockConfig.Style style, ErrorCallback errorCallback);

    void configure(PresentBuilder builder);
}
