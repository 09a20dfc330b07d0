/*
 * Shows one native ad for a named slot inside the fragment's ad container and forwards each ad
 * status to a consumer. Factory.create gives a new instance an empty argument Bundle and sets the
 * slot name and consumer directly on its fields. Without the factory, those fields keep an empty
 * name and NoopAdConsumer. onViewCreated requests the ad. A click, close or error status closes
 * the host screen through closeDialog, but only after the consumer has seen that status. The close
 * button reports CLOSE and then closes the same way.
 */
package app.ads.game.registry;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.strings.EncodedStrings;

import com.dn.vi.app.base.app.BaseActivity;
import com.dn.vi.app.base.app.BaseActivity2;
import com.dn.vi.app.base.app.BaseBindingFragment;
import com.vellafen.admodule.render.SingleMediaNativeRenderer;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.ad.wrapper.ViewGroupExt;
import com.vellafen.api.util.Callback;
import com.vellafen.api.util.Callback2;
import com.tz.gg.zz.nfs.bindings.UnlockTempBinding;

/** Layout: ul_layout_unlock_temp1 */
public final class UnlockAdDialogFragment extends BaseBindingFragment<UnlockTempBinding> {

    public final static Factory factory = new Factory();

    private String adName = "";
    /**
     * NoopAdConsumer is the default, so accept can be called before any consumer is set without a
     * null check.
     */
    private Callback<AdStatusCode> consumer = NoopAdConsumer.INSTANCE;

    static {
        EncodedStrings.unlockDialogInit();
    }

    /** Lets a hosting BaseActivity2 exit itself, otherwise finishes the activity. */
    private void closeDialog() {
        FragmentActivity activity = getActivity();
        // Only a BaseActivity2 host gets exit(). Any other activity is finished, and nothing
        // happens when the fragment has no activity.
        BaseActivity host = activity instanceof BaseActivity2 ? (BaseActivity2) activity : null;
        if (host != null) {
            host.exit();
        }
        if (host == null) {
            Activity current = getActivity();
            if (current != null) {
                current.finish();
            }
        }
    }

    @Override
    public UnlockTempBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        UnlockTempBinding binding = UnlockTempBinding.inflate(inflater, container, false);
        // The consumer hears CLOSE before closeDialog runs. For a GameMfzsProvider fragment, this
        // means its close event is reported first.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                consumer.accept(AdStatusCode.CLOSE);
                closeDialog();
            }
        });
        return binding;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ad goes into binding.adContainer, drawn by a new SingleMediaNativeRenderer and bound
        // to the view lifecycle owner.
        AdManager.Companion.getInstance().showNativeAd(adName, ViewGroupExt.toHost(getBinding().adContainer), getViewLifecycleOwner(),
            new SingleMediaNativeRenderer(), new Callback2<AdLoadResult<AdItem>>() {
                @Override public void accept(AdLoadResult<AdItem> adResult) {
                    // Every status reaches the consumer before the switch. For example,
                    // SHOW_SUCCESS is reported as a show event and leaves the dialog open, because
                    // only CLICK, CLOSE and ERROR lead to closeDialog.
                    consumer.accept(adResult.getAdStatus());
                    final AdStatusCode status = adResult.getAdStatus();
                    switch (status) {
                        case CLICK:
                            closeDialog();
                            break;
                        case CLOSE:
                        // CLOSE and ERROR call closeDialog and then fall through to the default
                        // return. The callback ends there either way.
                        case ERROR:
                            closeDialog();
                        default:
                            return;
                    }
                }
            });
    }

    /**
     * The private constructor leaves the static factory field as the only Factory created here,
     * and create is the path that sets adName and consumer.
     */
    public static final class Factory {

        private Factory() {
        }

        public UnlockAdDialogFragment create(String adName, Callback<AdStatusCode> consumer) {
            Bundle args = new Bundle();
            UnlockAdDialogFragment fragment = new UnlockAdDialogFragment();
            fragment.setArguments(args);
            fragment.adName = adName;
            fragment.consumer = consumer;
            return fragment;
        }
    }

}
