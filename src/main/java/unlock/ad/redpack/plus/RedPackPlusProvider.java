/*
 * Builds the RedPackPlusFragment for the lock screen and sets how it is presented. createFragment
 * takes the container ad's slot name from EncodedStrings and uses "game_mfzs" for the image ad
 * slot. It wires an image-ad consumer that reports show, click and close events with the flow
 * path's params, while container-ad statuses go to RedPackPlusLogConsumer. configure applies
 * toolbar-height margins on every side, the enter animation and lock-screen mode. The static block
 * calls EncodedStrings.redPackPlusProviderInit() when the class is loaded.
 */
package unlock.ad.redpack.plus;

import androidx.fragment.app.Fragment;

import app.present.PresentBuilder;
import app.lock.core.ui.style.ads.AdFragmentFactory;
import app.lock.core.ui.style.ads.params.AdParams;
import app.strings.EncodedStrings;

import com.dn.vi.app.base.app.DeviceMetrics;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.util.Callback;
import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.appproxy.config2.FlowPath;
import com.tz.gg.appproxy.model.lock.LockConfig;
import com.tz.gg.pipe.provider.ErrorCallback;

public final class RedPackPlusProvider implements AdFragmentFactory {

    private final AdParams params;

    static {
        EncodedStrings.redPackPlusProviderInit();
    }



    public RedPackPlusProvider(AdParams p) {
        params = p;
    }

    @Override
    public Fragment createFragment(LockConfig.Style lkStyle, ErrorCallback rcb) {


        final String adName = EncodedStrings.redPackPlusAdName();

        final FlowPath flowPath = getParams().getFlowPath();

        // The first slot and the anonymous callback belong to the image ad, and the second slot
        // and the log consumer belong to the container ad. The callback also receives the CLOSE
        // status from the fragment's close button.
        final RedPackPlusFragment frag = RedPackPlusFragment.factory.create("game_mfzs", adName, new Callback<AdStatusCode>() {


            @Override public void accept(AdStatusCode adStatus) {
                switch (adStatus) {
                    case SHOW_SUCCESS:
                        EventDispatcher.report(EncodedStrings.redPackPlusShowEvent(), flowPath.asParams());
                        break;
                    // One image-ad click sends three events in order: the plus click event, then
                    // the red packet enter and flow events that
                    // RedPacketFragmentProvider.createFragment also reports.
                    case CLICK:
                        EventDispatcher.report(EncodedStrings.redPackPlusClickEvent(), flowPath.asParams());
                        EventDispatcher.report(EncodedStrings.redPacketEnterEvent(), flowPath.asParams());
                        EventDispatcher.report(EncodedStrings.redPacketFlowEvent(), flowPath.asParams());
                        break;
                    case CLOSE:
                        EventDispatcher.report(EncodedStrings.redPackPlusCloseEvent(), flowPath.asParams());
                        break;
                    // ERROR and other statuses report nothing, although the fragment still
                    // finishes the page on ERROR.
                    default:
                }

            }
        }, RedPackPlusLogConsumer.INSTANCE);


        return frag;
    }

    @Override
    public void configure(PresentBuilder builder) {
        builder.setEnterAnim(17);
        builder.setMargins(
            DeviceMetrics.instance.getToolbarHeight(),
            DeviceMetrics.instance.getToolbarHeight(),
            DeviceMetrics.instance.getToolbarHeight(),
            DeviceMetrics.instance.getToolbarHeight()
        );
        builder.setLockScreen(true);
    }

    public AdParams getParams() {
        return params;
    }


}
