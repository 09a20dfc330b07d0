/*
 * Builds the lock-screen fragment for the "game_mfzs" ad slot and sets how that fragment is
 * presented. createFragment first reports a creation event with the flow path's params. It then
 * gets an UnlockAdDialogFragment from its factory, with a callback that reports click,
 * show-success and close events using the same params. configure sets the enter animation, margins
 * equal to the toolbar height on all four sides, and lock-screen mode. The static block calls
 * EncodedStrings.gameProviderInit() once, when the class is loaded.
 */
package app.ads.game.registry;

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

public final class GameMfzsProvider implements AdFragmentFactory {

    private final AdParams params;

    static {
        EncodedStrings.gameProviderInit();
    }

    public GameMfzsProvider(AdParams p) {
        params = p;
    }

    @Override
    public Fragment createFragment(LockConfig.Style lkStyle, ErrorCallback rcb) {


        final FlowPath flowPath = getParams().getFlowPath();

        EventDispatcher.report(EncodedStrings.gameAdCreateEvent(), flowPath.asParams());

        // flowPath is read once, before the fragment exists, and the callback captures it, so
        // every later status report uses the same params.
        final Fragment frag = UnlockAdDialogFragment.factory.create("game_mfzs", new Callback<AdStatusCode>() {


            @Override public void accept(AdStatusCode rs) {
                switch (rs) {
                    case CLICK:
                        EventDispatcher.report(EncodedStrings.gameAdClickEvent(), flowPath.asParams());
                        break;
                    case SHOW_SUCCESS:
                        EventDispatcher.report(EncodedStrings.gameAdShowEvent(), flowPath.asParams());
                        break;
                    case CLOSE:
                        EventDispatcher.report(EncodedStrings.gameAdCloseEvent(), flowPath.asParams());
                        break;
                    // Other statuses, ERROR among them, are ignored here. UnlockAdDialogFragment
                    // closes itself on ERROR without any event being reported.
                    default:
                }
            }
        });

        return frag;
    }

    @Override
    public void configure(PresentBuilder builder) {
        builder.setEnterAnim(17);
        // The toolbar height is read separately for each of the four sides, so all margins share
        // that one value.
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
