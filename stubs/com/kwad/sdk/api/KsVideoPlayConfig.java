// Stand-in for the Kuaishou ad SDK, which no reachable registry serves: how a full-screen or reward
// video plays (sound, landscape), kept as given.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean videoSoundEnable;
    boolean showLandscape;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
