package app.core;

import android.app.Activity;
import android.content.Context;

/**
 * The platform host the app SDK runs on: its ids, channel, configs and lifecycle.
 */
public interface AppHost {

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    String getSdkKey();

    String getAppId();

    String getAppName();

    String getAppVersion();

    AppConfig getSdkConfig();

    String getSdkName();

    void init(Context context);

    void start();

    void release();

    String getChannelId();

    String getUserId();

    String getRegion();

    String getToken();

    void setCallback(ChannelCallback callback);

    ChannelInfo getChannelInfo();

    FeatureSwitch getAdConfig();

    String getAdSource();

    int getMmTypeCode();

    int getGameTypeCode();

    int getAdTypeCode();

    int getXyxTypeCode();

    String getAndroidId();

    /**
     * The version of the host's SDK; "" where the host keeps none.
     */
    String getSdkVersion();

    /**
     * Told when the host knows its promotion channels.
     */
    interface ChannelCallback {
        void onChannelReady(ChannelInfo channelInfo);
    }

    /**
     * The two promotion channels; complete once both are known.
     */
    final class ChannelInfo {
        private String channel1 = "";
        private String channel2 = "";

        public String getChannel1() {
            return channel1;
        }

        public void setChannel1(String channel1) {
            this.channel1 = channel1 == null ? "" : channel1;
        }

        public String getChannel2() {
            return channel2;
        }

        public void setChannel2(String channel2) {
            this.channel2 = channel2 == null ? "" : channel2;
        }

        public boolean isComplete() {
            return !channel1.isEmpty() && !channel2.isEmpty();
        }
    }
}
