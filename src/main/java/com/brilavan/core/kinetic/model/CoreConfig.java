/*
 * Immutable SDK options built through the nested Builder, whose setters chain by returning the
 * builder itself. Only the in-app flag is kept in the built object, exposed through isEnabled().
 */
package com.brilavan.core.kinetic.model;

/**
 * SDK的核心参数配置
 */
public final class CoreConfig {


    private CoreConfig(Builder builder) {
        boolean debug = builder.debug;
        boolean adEnabled = builder.adEnabled;
        boolean mmEnabled = builder.mmEnabled;
        boolean videoEnabled = builder.videoEnabled;
        boolean offersEnabled = builder.offersEnabled;
        // inAppEnabled starts true and none of the builder's methods change it, so built configs
        // report enabled.
        enabled = builder.inAppEnabled;
    }

    private final boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Builder {

        private boolean debug = false;
        private boolean adEnabled = true;
        private boolean mmEnabled = true;
        private boolean videoEnabled = true;
        private boolean offersEnabled = true;

        private boolean inAppEnabled = true;

        /**
         * Each build() returns a new CoreConfig fixed at the builder's current flags, so later
         * builder calls do not change configs already built.
         */
        public CoreConfig build() {
            return new CoreConfig(this);
        }

        public Builder disableOffers() {
            offersEnabled = false;
            return this;
        }

        public Builder disableAd() {
            adEnabled = false;
            return this;
        }

        public Builder disableVideo() {
            videoEnabled = false;
            return this;
        }

        public Builder disableMm() {
            mmEnabled = false;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
