package app.ad.mintegral;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.sdk.mintegral.msdk.R;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.ad.nat.NativeBannerAd;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.common.toast.ViewUtil;

import java.util.List;

/**
 * Holds one native handler at a time. While an ad is loaded, further requests wait in pendingAds,
 * keyed by ad id, and the next one is loaded when the current ad is closed through onAdClosed or
 * the close button.
 */
public class NativeAdvancedAgent {

    private MBNativeAdvancedHandler nativeHandler;
    private String logTag = "MVNativeAdvancedAgent";
    private SparseArray<MBNativeAdvancedHandler> handlers = new SparseArray<MBNativeAdvancedHandler>();
    private boolean loaded;
    private RelativeLayout adContainer= null;

    private SparseArray<AdItem> pendingAds = new SparseArray<AdItem>();
    private ImageView closeButton;
    private String nativeHandlerCode;
    private AdItem currentAd;

    /**
     * Points to the most recently constructed agent. getInstance creates one only when none
     * exists.
     */
    private static NativeAdvancedAgent instance;

    public NativeAdvancedAgent() {
        instance =this;
    }

    public static NativeAdvancedAgent getInstance() {
        if(instance==null){
            new NativeAdvancedAgent();
        }
        return instance;
    }
    /**
     * Does nothing unless a handler exists. Otherwise it releases the handler, clears `loaded` and
     * starts the next queued ad.
     */
    public void onAdClosed(AdItem ad){
        if(nativeHandler!=null) {

            ad.resetStatus();

            loaded = false;
            nativeHandler.release();
            nativeHandler =null;

            // SparseArray keeps its keys sorted, so index 0 holds the smallest queued id, not the
            // earliest request. For example, with ids 7 and then 3 queued, id 3 loads first.
            if (pendingAds.size() != 0 && pendingAds.size()> 0) {
                int keyAt = pendingAds.keyAt(0);
                AdItem ad2 = pendingAds.get(keyAt);
                // `loaded` is false at this point, so the queued ad starts loading at once instead
                // of being queued again.
                loadNativeAd(ad2);
                pendingAds.remove(keyAt);
            }
        }

    }

    public void destroy() {

        if (null != nativeHandler) {
            Log.i(logTag, "mbNativeAdvancedHandler.onDestroy()");
            nativeHandler.release();
        }
    }

    public void loadNativeAd(final AdItem ad){
        Log.i(logTag, "isReLoad  = " + loaded);
        Log.i(logTag, "adParam.getId() = " + ad.getId());
        // While an ad is loaded the single slot is taken, so the request is queued. Queuing the
        // same id again replaces the earlier entry.
        if(!loaded){

            Log.i(logTag, "mbNativeAdvancedHandler==null  : " + (nativeHandler == null));

            currentAd = ad;
            if (nativeHandler != null && !TextUtils.equals(ad.getCode(), nativeHandlerCode)) {
                ViewUtil.removeFromParent(adContainer);
                nativeHandler.release();
                nativeHandler = null;
            }
            // An existing handler built for the same unit code is reused, for example after a
            // failed load that left it unreleased. Only the listener below is replaced.
            if(nativeHandler == null) {

                nativeHandler = new MBNativeAdvancedHandler(NativeAdCache.getManager().currentActivity(), "", ad.getCode()); //The second parameter is the Placement ID, and the third parameter is the unit ID
                nativeHandlerCode = ad.getCode();
                nativeHandler.setNativeViewSize(300, 340);
                nativeHandler.setCloseButtonState(MBMultiStateEnum.positive);
                nativeHandler.setPlayMuteState(1);
                nativeHandler.autoLoopPlay(3);
                adContainer = new RelativeLayout(NativeAdCache.getManager().currentActivity());
                // Inflated with attachToRoot set to true, so the returned view is the SDK's ad
                // view group and img_close is looked up inside it.
                View view = LayoutInflater.from(NativeAdCache.getManager().currentActivity()).inflate(R.layout.mtg_native_close,nativeHandler.getAdViewGroup(),true);
                closeButton = (ImageView) view.findViewById(R.id.img_close);


                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout
                        .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                closeButton.setLayoutParams(lp);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentAd.resetStatus();
                        ViewUtil.removeFromParent(adContainer);
                        loaded = false;
                        nativeHandler.release();
                        nativeHandler = null;
                        if (pendingAds.size() != 0 && pendingAds.size() > 0) {
                            int keyAt = pendingAds.keyAt(0);
                            AdItem ad = pendingAds.get(keyAt);
                            loadNativeAd(ad);
                            pendingAds.remove(keyAt);
                        }
                    }
                });

            }

            // The listener is replaced on every load so that callbacks report to the ad of this
            // call.
            nativeHandler.setAdListener(new NativeAdvancedAdListener(){



                @Override
                public void onLoadFailed(MBridgeIds placementId, String reason) {
                    Log.i(logTag, "onLoadFailed : "+placementId.getUnitId() + "-" + reason);
                    ad.onLoadFail2("",reason);
                }

                @Override
                public void onLoadSuccessed(MBridgeIds mBridgeIds) {

                    loaded = true;
                    handlers.put(ad.getId(), nativeHandler);
                    Log.i(logTag, "--+put adParam id " + ad.getId());
                    // Clears any earlier ad view before the handler's view is added again.
                    adContainer.removeAllViews();
                    NativeBannerAd bannerAd = new NativeBannerAd(NativeAdCache.getManager().getApplication(), ad);
                    bannerAd.setAdType("model");
                    bannerAd.setRegisterCallback(new NativeData.RegisterCallback() {
                        @Override
                        public void registerAd(ViewGroup group, List<View> views, FrameLayout.LayoutParams imgLogoLp) {
                            // 容器尚未添加时才加入
                            if (adContainer != null && adContainer.getParent() == null) {
                                group.addView(adContainer);
                            }
                        }
                    });
                    ad.onNativeLoaded2(bannerAd);
                    adContainer.addView(nativeHandler.getAdViewGroup(),new RelativeLayout.LayoutParams(RelativeLayout
                            .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                    Log.i(logTag, "onLoadSuccessed.isReady()+ " + nativeHandler.isReady());


                }

                @Override
                public void onLogImpression(MBridgeIds mBridgeIds) {
                    Log.i(logTag, "onLogImpression" + mBridgeIds.getUnitId());
                    ad.show();
                }

                @Override
                public void onClick(MBridgeIds mBridgeIds) {
                    Log.i(logTag, "onClick");
                    ad.click();
                }

                @Override
                public void showFullScreen(MBridgeIds mBridgeIds) {
                    Log.i(logTag, "showFullScreen"+ mBridgeIds.getUnitId());

                }

                @Override
                public void closeFullScreen(MBridgeIds mBridgeIds) {
                    Log.i(logTag, "closeFullScreen" + mBridgeIds.getUnitId());
                }

                @Override
                public void onClose(MBridgeIds mBridgeIds) {
                    Log.i(logTag, "onClose" + mBridgeIds.getUnitId());
                    // Clears `loaded` and the status only. The handler is kept and the queue is
                    // not drained here.
                    loaded = false;
                    ad.resetStatus();
                }

                @Override
                public void onLeaveApp(MBridgeIds mBridgeIds) {
                    Log.i(logTag, "onLeaveApp" + mBridgeIds.getUnitId());
                }
            });

            nativeHandler.load();
        } else {
            pendingAds.put(ad.getId(), ad);
        }
    }

    public void pause() {
        if (null != nativeHandler) {
            Log.i(logTag, "mbNativeAdvancedHandler.onPause()");
            nativeHandler.onPause();

        }
    }

    public void resume() {
        if (null != nativeHandler) {
            Log.i(logTag, "mbNativeAdvancedHandler.onResume()");
            nativeHandler.onResume();

        }
    }

}
