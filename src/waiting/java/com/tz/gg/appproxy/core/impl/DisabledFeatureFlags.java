package com.tz.gg.appproxy.core.impl;

import app.core.FeatureSwitch;

/**
 * Every check returns false for any id, so every feature gated by this switch is off.
 */
public final class DisabledFeatureFlags implements FeatureSwitch {
    @Override
    public boolean isEnabled(int i) {
        return false;
    }

    @Override
    public boolean isVisible(int i) {
        return false;
    }

    @Override
    public boolean isAllowed(int i) {
        return false;
    }
}
