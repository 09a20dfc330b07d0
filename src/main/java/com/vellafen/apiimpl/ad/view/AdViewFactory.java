/*
 * Zero-argument Kotlin function object whose shared INSTANCE builds a new AdViewManager on every
 * invoke().
 */
package com.vellafen.apiimpl.ad.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdViewFactory extends Lambda<AdViewManager> implements Function0<AdViewManager> {
    public static final AdViewFactory INSTANCE = new AdViewFactory();

    AdViewFactory() {
        super(0);
    }

    @Override
    public final AdViewManager invoke() {
        return new AdViewManager();
    }
}
