package app.ad.mintegral;

import android.content.res.Configuration;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.core.common.toast.ViewUtil;

/**
 * Shows MBridge splash ads. openSplash runs a standalone splash that has no AdItem and reports
 * events by placement id.
 */
public class SplashAgent {

    /**
     * The placement id from the latest openSplash call, used for trackEvent whenever there is no
     * AdItem.
     */
    private static String placementId;

    /**
     * True from the show call until dismissal or show failure. It is static, so every splash
     * shares it.
     */
    public static boolean splashShowing;

    /**
     * Returns without tracking if any argument is null. The app key is masked in the log.
     */
    public void openSplash(String placementId, String appId, String appKey) {
        Log.i("MVSplash", "openSplash - id = " + placementId + " appId = " + appId + "  appKey = " + (appKey == null ? null : "***"));

        if (appId == null || placementId == null || appKey == null) {
            return;
        }


        SplashAgent.placementId = placementId;
        // SDK initialization runs at most once, so later calls with different credentials have no
        // effect.
        SdkInitializer.init(appId, appKey);


        final MBSplashHandler splashHandler = new MBSplashHandler("",placementId, true, 5);

        if (NativeAdCache.getManager().getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            splashHandler.setOrientation(2);
        }


        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
                Log.i("MVSplash", "Splash load success");
                // A null ad routes every show event to trackEvent under the static placement id.
                showSplashAd(splashHandler, null);

                AdItem.trackEvent("mobvista", AdItem.AdStatus.LOADSUCC, SplashAgent.placementId);
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s, int i) {
                Log.i("MVSplash", "Splash load fail,errorMsg=" + s + ",errorCode=" + i);
                AdItem.trackEvent("mobvista", AdItem.AdStatus.LOADDATAFAIL, placementId);
            }
        });
        splashHandler.preLoad();
    }


    /**
     * Adds a full-screen container to the current activity. The container is removed on dismissal
     * or show failure.
     */
    public static void showSplashAd(MBSplashHandler splashHandler, final AdItem ad) {
        splashShowing = true;
        final FrameLayout container = new FrameLayout(NativeAdCache.getManager().getApplication());
        NativeAdCache.getManager().currentActivity().addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        splashHandler.setSplashShowListener(new MBSplashShowListener() {
            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                Log.i("MVSplash", "Splash clicked");
                if (ad != null) {
                    ad.click();
                } else {
                    AdItem.trackEvent("mobvista", AdItem.AdStatus.CLICKED, placementId);
                }
            }

            @Override
            public void onAdTick(MBridgeIds mBridgeIds, long i) {
                Log.i("MVSplash", "Splash onAdTick,i=" + i);
            }

            @Override
            public void onDismiss(MBridgeIds mBridgeIds, int i) {
                Log.i("MVSplash", "Splash dismiss,i=" + i);

                if (ad != null) {
                    // Open success counts only while the splash is still flagged as showing.
                    if (splashShowing) {
                        ad.onOpenSuccess();
                    }
                    ad.resetStatus();
                }


                splashShowing = false;
                ViewUtil.removeFromParent(container);
            }

            @Override
            public void onShowSuccessed(MBridgeIds mBridgeIds) {
                Log.i("MVSplash", "Splash showed");

                if (ad != null) {
                    ad.show();
                } else {
                    AdItem.trackEvent("mobvista", AdItem.AdStatus.SHOW, placementId);
                }

            }

            @Override
            public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                Log.i("MVSplash", "Splash open failed,errorMsg=" + s);

                if (ad != null) {
                    ad.failOpen("", s);
                    ad.resetStatus();
                } else {
                    AdItem.trackEvent("mobvista", AdItem.AdStatus.LOADDATAFAIL, placementId);
                }

                ViewUtil.removeFromParent(container);
                splashShowing = false;
            }
        });
        splashHandler.show(container);
    }


}
