package com.tz.gg.kits.feed;

import androidx.fragment.app.Fragment;

import com.dn.vi.app.base.app.BaseActivity2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.tz.gg.appproxy.config2.TabConfigs;

import io.reactivex.rxjava3.core.Observable;

/**
 * A Kuaishou tab (type "3"): the Kuaishou SDK's content page of the tab's position (code), the
 * SDK set up with the tab's app id. Failures come as Observable.error.
 */
public final class KuaiShouTabLoader {

    private final BaseActivity2 activity;

    private final TabConfigs.TabCfg tab;

    public KuaiShouTabLoader(BaseActivity2 activity, TabConfigs.TabCfg tab) {
        this.activity = activity;
        this.tab = tab;
    }

    public final Observable<Fragment> loadTab() {
        return Observable.fromCallable(() -> {
            KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder().appId(tab.getAppId()).build());
            long posId;
            try {
                posId = Long.parseLong(tab.getCode());
            } catch (NumberFormatException e) {
                throw new IllegalStateException("ks tab without a position: " + tab.getCode());
            }
            KsContentPage page = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(posId).build());
            if (page == null) {
                throw new IllegalStateException("ks content page not loaded: " + posId);
            }
            return page.getFragment();
        });
    }
}
