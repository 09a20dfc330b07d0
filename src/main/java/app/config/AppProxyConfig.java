/*
 * Feeds CountLimitRecorder's limit config from the online splash config and falls back to fixed
 * values when that config is absent.
 */
package app.config;

import app.count.limit.CountLimitRecorder;
import com.tz.gg.appproxy.config.AppConfig;
import com.tz.gg.appproxy.config.OnlineConfig;
import com.tz.gg.appproxy.config2.RemoteConfig;

public final class AppProxyConfig extends CountLimitRecorder.DefaultLimitConfig {

    @Override
    public int getCountLimit() {
        // If either the config or its splash section is null the limit is 50; otherwise htlc2 is
        // returned as is, including 0 or a negative value.
        AppConfig config = OnlineConfig.INSTANCE.getConfig();
        if (config != null) {
            RemoteConfig rc = config.getSplashConfig();
            if (rc != null) {
                return rc.getHtlc2();
            }
        }

        return 50;
    }

    @Override
    public String getConfigValue() {
        // Returns extra only when the whole chain is non-null, else an empty string, so callers
        // never receive null.
        AppConfig config = OnlineConfig.INSTANCE.getConfig();
        if (config != null) {
            RemoteConfig rc = config.getSplashConfig();
            if (rc != null) {
                String v = rc.getExtra();
                if (v != null)
                    return v;
            }
        }
        return "";
    }
}
