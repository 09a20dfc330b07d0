/*
 * Starts the splash activity for a loaded splash ad. The ad is left in the static currentSplashAd
 * field, and the AdItem, when there is one, goes in as an Intent extra. openSplash is a standalone
 * path that initializes the SDK and loads a splash for a code. On success it shows the splash at
 * once with no item; every load outcome is tracked with AdItem.trackEvent under "kuaishou".
 */
package app.kuaishou.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.kuaishou.splash.KuaiShouSplashActivity;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.NativeAdCache;

public class KuaishouSplashLauncher {

    // Starts the splash activity for the given ad, passing the ad item when present
    static void showSplashActivity(KsSplashScreenAd ksSplashScreenAd, AdItem item, AdViewHost adContainer) {
        // Each call overwrites this static field, so it always holds the most recently launched
        // ad.
        currentSplashAd = ksSplashScreenAd;
        Intent splash = new Intent(NativeAdCache.getManager().getApplication(), KuaiShouSplashActivity.class);
        if (item != null) {
            splash.putExtra("AD_PARAM", item);
        }

        Activity activity = null;
        // The container's activity starts the splash when available; otherwise the cache's current
        // activity does.
        if (adContainer != null && adContainer.getActivity() != null) {
            activity = adContainer.getActivity();
        } else {
            activity = NativeAdCache.getManager().currentActivity();
        }

        activity.startActivity(splash);


    }


    public static KsSplashScreenAd currentSplashAd;
    private String splashTag = "KuaiShouSpalsh";
    /**
     * Static and set by openSplash, so the load callbacks track whatever id the most recent call
     * stored.
     */
    public static String splashAdId;


    /**
     * Returns early if code or appId is null; appKey is only logged.
     */
    public void openSplash(String code, String appId, String appKey) {
        Log.i(splashTag, "openSplash - id = " + code + " appId = " + appId + "  appKey = " + appKey);
        if (code != null && appId != null) {
            Log.i(splashTag, "Start load Splash");
            splashAdId = code;
        } else {
            Log.i(splashTag, "appId or code is null");
            return;
        }
        KuaishouAdProvider.initSdk(NativeAdCache.getManager().getApplication(), appId);
        // The code must be a decimal long, or parseLong throws NumberFormatException.
        long posId = Long.parseLong(code);
        KsScene scene = new KsScene.Builder(posId).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i(splashTag, "Splash load failed;errorCode=" + i + ",errorMsg=" + s);
                AdItem.trackEvent("kuaishou", AdItem.AdStatus.LOADFAIL, splashAdId);
            }

            @Override
            public void onRequestResult(int i) {
                Log.i(splashTag, "Splash onRequestResult " + i);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                AdItem.AdStatus adStatus;
                if (ksSplashScreenAd != null) {
                    Log.i(splashTag, "Splash load success");
                    // Shown with no item and no container, so the splash starts from the current
                    // activity without an AD_PARAM extra.
                    showSplashActivity(ksSplashScreenAd, null, null);
                    adStatus = AdItem.AdStatus.LOADSUCC;
                } else {
                    Log.i(splashTag, "Splash loaded,but is not ready");
                    adStatus = AdItem.AdStatus.LOADFAIL;
                }
                AdItem.trackEvent("kuaishou", adStatus, splashAdId);
            }
        });
    }

}
