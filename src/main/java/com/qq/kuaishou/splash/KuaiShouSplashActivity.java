package com.qq.kuaishou.splash;

import android.app.Activity;
import android.os.Bundle;

import com.brilavan.ad.common.AdItem;
import com.kwad.sdk.api.KsSplashScreenAd;

import app.kuaishou.ads.KuaishouSplashLauncher;

/**
 * Shows the Kuaishou splash that KuaishouSplashLauncher hands over (currentSplashAd) full screen,
 * reports it through the item of extra AD_PARAM when there is one, and closes when it ends.
 */
public class KuaiShouSplashActivity extends Activity {

    private AdItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (AdItem) getIntent().getSerializableExtra("AD_PARAM");
        KsSplashScreenAd ad = KuaishouSplashLauncher.currentSplashAd;
        if (ad == null) {
            if (item != null) {
                item.failOpen("", "no splash ad");
            }
            finish();
            return;
        }
        setContentView(ad.getView(this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (item != null) {
                    item.click();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                if (item != null) {
                    item.failOpen("" + code, extra);
                }
                finish();
            }

            @Override
            public void onAdShowEnd() {
                end();
            }

            @Override
            public void onAdShowStart() {
                if (item != null) {
                    item.show();
                }
            }

            @Override
            public void onSkippedAd() {
                end();
            }
        }));
    }

    private void end() {
        if (item != null) {
            item.onOpenSuccess();
            item.resetStatus();
        }
        finish();
    }
}
