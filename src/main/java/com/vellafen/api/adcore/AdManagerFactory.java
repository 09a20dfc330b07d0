/*
 * Zero-argument factory that AdManager's lazy singleton calls to build the one AdManager, through
 * its marker constructor.
 */
package com.vellafen.api.adcore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdManagerFactory extends Lambda<AdManager> implements Function0<AdManager> {
    public static final AdManagerFactory INSTANCE = new AdManagerFactory();

    AdManagerFactory() {
        super(0);
    }

    @Override
    public final AdManager invoke() {
        return new AdManager(null);
    }
}
