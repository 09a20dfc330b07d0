/*
 * Fills two containers with ads for two slot names and sends each slot's statuses to its own
 * consumer. onViewCreated calls loadAds, which loads the native ad named xyxAdName into
 * redPackPlusImgLayout. It then loads the ad named adName into redPackPlusAdLayout, and after that
 * wires the close button. The image ad and the close button both report to xyxConsumer, and they
 * finish the activity on click, close or error. The container ad only reports to adConsumer, and
 * its layout is turned white once the ad is shown. Factory.create sets all four fields on the new
 * instance and gives it an empty argument Bundle.
 */
package unlock.ad.redpack.plus;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.strings.EncodedStrings;

import com.dn.vi.app.base.app.BaseBindingFragment;
import com.vellafen.admodule.render.SingleMediaNativeRenderer;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.ad.wrapper.ViewGroupExt;
import com.vellafen.api.util.Callback;
import com.vellafen.api.util.Callback2;
import com.vellafen.openlib.ext.ViewClickKt;
import com.tz.gg.zz.lock.LockLog;
import com.tz.gg.newsfeed.R;
import com.tz.gg.zz.nfs.bindings.UnlockRedPackPlusBinding;

import kotlin.Unit;

//@layout/ul_layout_unlock_red_pack_plus.xml
 public  final  class RedPackPlusFragment extends BaseBindingFragment<UnlockRedPackPlusBinding> {

    public final static    RedPackPlusFragment.Factory  factory  = new RedPackPlusFragment.Factory();

    public final static class Factory {

        private Factory() {
        }

        /**
         * The argument order matters, because the two names and the two consumers have the same
         * types. RedPackPlusProvider passes "game_mfzs" as xyxAdName and
         * RedPackPlusLogConsumer.INSTANCE as adConsumer.
         */
        public RedPackPlusFragment create(String xyxAdName, String adName, Callback<AdStatusCode> xyxConsumer, Callback<AdStatusCode> adConsumer) {
            Bundle args = new Bundle();
            RedPackPlusFragment fragment = new RedPackPlusFragment();
            fragment.setArguments(args);
            fragment.xyxAdName = xyxAdName;
            fragment.adName = adName;
            fragment.xyxConsumer = xyxConsumer;
            fragment.adConsumer = adConsumer;
            return fragment;
        }
    }

    private String xyxAdName = "";

    private String adName = "";

    /**
     * xyxConsumer serves both the image ad and the close button. adConsumer serves only the
     * container ad.
     */
    private Callback<AdStatusCode> xyxConsumer = EmptyAdConsumer.INSTANCE;

    private Callback<AdStatusCode> adConsumer = NoopAdConsumer.INSTANCE;


    /** ul_layout_unlock_red_pack_plus  */
    @Override public
    UnlockRedPackPlusBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return UnlockRedPackPlusBinding.inflate(inflater, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAds();
        bindCloseButton();
    }

    private void loadAds() {
        loadImageAdLayout();
        loadAdLayout();
    }

    /** binding.redPackPlusCloseIv 关闭按钮 */
    private void bindCloseButton() {
        // The close button reports CLOSE to xyxConsumer, never to adConsumer, and then finishes
        // the page. The lambda returns Unit.INSTANCE to satisfy the Kotlin function type.
        ViewClickKt.onceClickLambda(getBinding().redPackPlusCloseIv,  it -> {
            xyxConsumer.accept(AdStatusCode.CLOSE);
            finishPage();
            return Unit.INSTANCE;
        });
    }

    /** binding.redPackPlusAdLayout */
    private void loadAdLayout() {

        AdManager.Companion.getInstance().showAdInContainer(adName, ViewGroupExt.toHost(getBinding().redPackPlusAdLayout),
            getViewLifecycleOwner(), new Callback2<AdLoadResult<AdItem>>() {
                @Override public void accept(AdLoadResult<AdItem> adResult) {
                    // Every result of the container ad is logged at error level in its string
                    // form, whatever its status.
                    LockLog.INSTANCE.getUnlockLogger().error("RedPackPlusFragment showAd:" + adResult);

                    // adConsumer sees each status first. CLICK and CLOSE then do nothing more, so
                    // the page stays open after the container ad is clicked or closed.
                    adConsumer.accept(adResult.getAdStatus());
                    final AdStatusCode status = adResult.getAdStatus();
                    switch (status) {
                        case CLICK:
                        case CLOSE:
                            break;
                        case SHOW_SUCCESS:
                            // The white background is applied only after a successful show, so an
                            // ad that fails leaves the layout's own background in place.
                            getBinding().redPackPlusAdLayout.setBackgroundResource(R.color.OpenColorWhite);
                            break;
                        // ERROR and any other status return without touching the layout.
                        default:
                            return;
                    }
                }
            });
    }

    /** binding.redPackPlusImgLayout */
    private void loadImageAdLayout() {

        AdManager.Companion.getInstance().showNativeAd(xyxAdName, ViewGroupExt.toHost(getBinding().redPackPlusImgLayout), getViewLifecycleOwner(),
            new SingleMediaNativeRenderer(), new Callback2<AdLoadResult<AdItem>>() {
                @Override public void accept(AdLoadResult<AdItem> adResult) {

                    // Logs every image-ad result at error level, with the label from
                    // EncodedStrings.
                    LockLog.INSTANCE.getUnlockLogger().error("RedPackPlusFragment " + EncodedStrings.imageAdLogLabel() + ":" + adResult);

                    // With RedPackPlusProvider's consumer, a CLICK reports three events here
                    // before finishPage ends the activity.
                    xyxConsumer.accept(adResult.getAdStatus());
                    final AdStatusCode status = adResult.getAdStatus();
                    switch (status) {
                        case CLICK:
                            finishPage();
                            break;
                        // CLOSE and ERROR finish the page and then fall through to the return.
                        // SHOW_SUCCESS and other statuses keep the page open.
                        case CLOSE:
                        case ERROR:
                            finishPage();
                        default:
                            return;
                    }
                }
            });
    }

    /**
     * Finishes the host activity when there is one, and does nothing when getActivity() is null.
     * There is no BaseActivity2 branch here, unlike in UnlockAdDialogFragment.
     */
    private void finishPage() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

}
