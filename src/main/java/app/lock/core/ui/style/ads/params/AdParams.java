package app.lock.core.ui.style.ads.params;

import com.tz.gg.appproxy.config2.FlowPath;
import com.tz.gg.appproxy.model.lock.LockConfig;

/**
 * What a lock-screen ad page provider is made with: the flow path its events carry and its style.
 */
public final class AdParams {
    private final FlowPath flowPath;
    private final LockConfig.Style style;

    public AdParams(FlowPath flowPath, LockConfig.Style style) {
        this.flowPath = flowPath;
        this.style = style;
    }

    public FlowPath getFlowPath() {
        return flowPath;
    }

    public LockConfig.Style getStyle() {
        return style;
    }
}
