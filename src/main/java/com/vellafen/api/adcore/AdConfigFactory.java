/*
 * Zero-argument factory that AdConfigManager's lazy singleton calls to create the one
 * AdConfigManager, through its marker constructor.
 */
package com.vellafen.api.adcore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdConfigFactory extends Lambda<AdConfigManager> implements Function0<AdConfigManager> {
    public static final AdConfigFactory INSTANCE = new AdConfigFactory();

    AdConfigFactory() {
        super(0);
    }

    @Override
    public final AdConfigManager invoke() {
        return new AdConfigManager(null);
    }
}
