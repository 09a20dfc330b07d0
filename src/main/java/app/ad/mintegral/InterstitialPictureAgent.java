package app.ad.mintegral;

import android.util.Log;
import android.util.SparseArray;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.NativeAdCache;

import java.util.HashMap;

/**
 * Loads MBridge picture interstitials and stores each handler under its ad id once loading
 * succeeds. Show callbacks report to the ad the handler was loaded for.
 */
public class InterstitialPictureAgent {

    private static String TAG="MVInterstitiaPictureAgent";

    private SparseArray<MBInterstitialHandler> interstitialHandlers = new SparseArray<MBInterstitialHandler>();

    private SparseArray<Boolean> shownAds = new SparseArray<Boolean>();
    private AdItem currentAd;
    private HashMap<String, AdItem> interstitialAds = new HashMap<>();
    private MBInterstitialHandler interstitialHandler;

    public void loadInterstitialPicture(final AdItem ad) {
        currentAd = ad;


        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put(MBridgeConstans.PLACEMENT_ID, "");
        // 设置广告组ID
        properties.put("unit_id", ad.getCode());
        Log.d(TAG, "loadIntersitial" + ad.getCode());
        // Built with the current activity rather than the application, so an activity must be in
        // the foreground when loading.
        final MBInterstitialHandler handler = new MBInterstitialHandler(NativeAdCache.getManager().currentActivity(), properties);
        interstitialHandler = handler;

        interstitialHandler.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialLoadSuccess(MBridgeIds mBridgeIds) {
                Log.w(TAG, "Plaque load intersitialad  picture Success.id=" + ad.getId());
                ad.onLoadSuccess();
                // The handler is stored under the ad id only after a successful load, so a failed
                // load leaves no handler behind.
                interstitialHandlers.put(ad.getId(), handler);
            }

            @Override
            public void onInterstitialLoadFail(MBridgeIds mBridgeIds, String s) {
                Log.e(TAG, "Plaque load intersitialad picture fail. errorMsg:" + s + ".id=" +
                        ad.getId());

                ad.onLoadFail2("", s);
                interstitialAds.remove(ad.getCode());
            }

            @Override
            public void onInterstitialShowSuccess(MBridgeIds mBridgeIds) {
                Log.e(TAG,"onInterstitialShowSuccess");
                ad.show();
                shownAds.put(ad.getId(), true);
            }

            @Override
            public void onInterstitialShowFail(MBridgeIds mBridgeIds, String s) {
                Log.e(TAG,"onInterstitialShowFail : "+s);
                ad.failOpen("", s);
                ad.resetStatus();
            }

            @Override
            public void onInterstitialClosed(MBridgeIds mBridgeIds) {
                // Open success counts only if onInterstitialShowSuccess fired for this ad first.
                if (Boolean.TRUE.equals(shownAds.get(ad.getId()))) {
                    ad.onOpenSuccess();
                }
                shownAds.remove(ad.getId());
                ad.resetStatus();
            }

            @Override
            public void onInterstitialAdClick(MBridgeIds mBridgeIds) {
                ad.click();
            }
        });

        interstitialHandler.preload();

    }

    /**
     * Shows the picture interstitial loaded for the ad; without one the open fails.
     */
    public void showInterstitialPicture(AdItem ad) {
        MBInterstitialHandler handler = interstitialHandlers.get(ad.getId());
        if (handler == null) {
            ad.failOpen("", "Interstitial picture is not loaded");
            return;
        }
        currentAd = ad;
        handler.show();
    }
}
