/*
 * Implements FeatureSwitch so that every query returns false whatever code is passed.
 * AppCoreDelegate returns it from getAdConfig.
 */
package com.tz.gg.appproxy.core.impl;

import app.core.FeatureSwitch;

public final class DisabledFeatureFlags implements FeatureSwitch {
    @Override
    public boolean isSuccess(int i) {
        return false;
    }

    @Override
    public boolean isExpired(int i) {
        return false;
    }

    @Override
    public boolean isRequestFailure(int i) {
        return false;
    }

    @Override
    public boolean isBusy(int i) {
        return false;
    }
}
