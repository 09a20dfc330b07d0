package headline.splash;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.AdItem;

import java.util.List;

/**
 * Per-ad state lives in interstitialAds and loadedFlags, both keyed by the AdItem id.
 */
public class HeadlineExpressAds {
    private static class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
        final private HeadlineExpressAds outer;
        private AdItem adItem;
        ExpressLoadListener(HeadlineExpressAds self,AdItem adItem){
            outer = self;
            this.adItem = adItem;
        }
        @Override
        public void  onError(int code, String message) {
            Log.e(HeadlineAdapter.TAG,"HeadlineExpress      Plaque load failed."+"errorCode="+code+",Msg="+message);
            adItem.onLoadFail2(String.valueOf(code),message);
        }

        @Override
        public void  onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Runs before the empty check, so even an empty result is marked as loading before it
            // fails.
            adItem.markDataLoading();
            // Only the first ad is used and any others are ignored.
            if (ads == null || ads.size() == 0 || null == ads.get(0)) {
                adItem.onLoadFail2("","Data is null");
                return;
            }
            TTNativeExpressAd expressAd = ads.get(0);
            Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque load success");
            // The listener is attached before render() because render results arrive only through
            // it.
            expressAd.setExpressInteractionListener(new ExpressInteractionListener(this,expressAd));
            //渲染express广告
            expressAd.render();
        }
        static private class  ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener{
            final private ExpressLoadListener loadListener;
            final private TTNativeExpressAd nativeAd;
            ExpressInteractionListener(ExpressLoadListener listener,TTNativeExpressAd ad){
                loadListener = listener;
                nativeAd = ad;
            }
            @Override
            public  void onAdClicked(View view, int type) {
                loadListener.adItem.click();
                Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque clicked");
            }
            @Override
            public  void onAdShow(View view, int type) {
                // Records that the ad was actually shown. onAdDismiss uses this to choose between
                // open success and open failure.
                loadListener.outer.loadedFlags.put(loadListener.adItem.getId(),Boolean.TRUE);
                loadListener.adItem.show();
                Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque open success");
            }
            /**
             * A render failure is reported as a load failure.
             */
            @Override
            public  void onRenderFail(View view, String msg, int errorCode) {
                loadListener.adItem.onLoadFail2(String.valueOf(errorCode),msg);
                Log.e(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque render fail");
            }
            @Override
            public  void onRenderSuccess(View view, float width, float height) {
                Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque render success");
                loadListener.adItem.onLoadSuccess();
                loadListener.outer.interstitialAds.put(loadListener.adItem.getId(),nativeAd);
                loadListener.outer.loadedFlags.put(loadListener.adItem.getId(),Boolean.FALSE);
            }
            @Override
            public  void onAdDismiss() {
                Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express closed");
                if(loadListener.outer.loadedFlags.get(loadListener.adItem.getId())){
                    loadListener.adItem.onOpenSuccess();
                }else{
                    loadListener.adItem.failOpen("","ad is not show success");
                }
                // The flag is removed on dismiss, so the next load for this id starts fresh.
                loadListener.outer.loadedFlags.remove(loadListener.adItem.getId());
                loadListener.outer.closeInterstitial(loadListener.adItem);
            }
        }
    }

}
