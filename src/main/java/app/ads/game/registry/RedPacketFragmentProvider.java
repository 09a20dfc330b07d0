/*
 * Builds the red packet lock-screen fragment through an ARouter route instead of a constructor.
 * createFragment reports an enter event with the flow path's params and logs the flow path's cache
 * key at error level. It then reports a flow event and navigates to "/desktop/newredpacket",
 * passing the flow path under PrefKeys' flow path key and the style's close-enabled flag as
 * "isClose". configure applies the same toolbar-height margins on every side, enter animation and
 * lock-screen mode as the other providers.
 */
package app.ads.game.registry;

import androidx.fragment.app.Fragment;

import app.present.PrefKeys;
import app.present.PresentBuilder;
import app.lock.core.ui.style.ads.AdFragmentFactory;
import app.lock.core.ui.style.ads.params.AdParams;
import app.strings.EncodedStrings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.vi.app.base.app.DeviceMetrics;
import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.appproxy.config2.FlowPath;
import com.tz.gg.appproxy.model.lock.LockConfig;
import com.tz.gg.pipe.provider.ErrorCallback;
import com.tz.gg.zz.lock.LockLog;

public final class RedPacketFragmentProvider implements AdFragmentFactory {

    private final AdParams params;

    public RedPacketFragmentProvider(AdParams p) {
        params = p;
    }

    @Override public Fragment createFragment(LockConfig.Style lkStyle, ErrorCallback rcb) {
        final FlowPath flowPath = getParams().getFlowPath();

        EventDispatcher.report(EncodedStrings.redPacketEnterEvent(), flowPath.asParams());

        LockLog.INSTANCE.getUnlockLogger().error(EncodedStrings.redPacketLogTag() + " flowPath[" + flowPath.getCacheKey() + "]");

        EventDispatcher.report(EncodedStrings.redPacketFlowEvent(), flowPath.asParams());

        // The close flag comes from the style stored in params, not from the lkStyle argument.
        final boolean isClose = getParams().getStyle().isCloseEnabled();
        final Object fr = ARouter.getInstance().build("/desktop/newredpacket")
            .withSerializable(PrefKeys.INSTANCE.getFlowPathKey(), flowPath).withBoolean("isClose", isClose)
            .navigation();
        // instanceof is false for null as well. A route that yields nothing and a route that
        // yields some other type both throw here, with the route in the message.
        if (!(fr instanceof Fragment)) {
            throw new NullPointerException("fragment is null, check path[/desktop/newredpacket]");
        }
        return (Fragment) fr;

    }

    @Override public void configure(PresentBuilder builder) {
        builder.setEnterAnim(17);
        builder.setMargins(DeviceMetrics.instance.getToolbarHeight(),
            DeviceMetrics.instance.getToolbarHeight(), DeviceMetrics.instance.getToolbarHeight(),
            DeviceMetrics.instance.getToolbarHeight());
        builder.setLockScreen(true);
    }

    public AdParams getParams() {
        return params;
    }
}
