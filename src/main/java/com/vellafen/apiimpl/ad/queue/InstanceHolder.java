/*
 * Zero-argument function given to Kotlin's lazy that builds the single AllAdLoadQueue on first
 * access.
 */
package com.vellafen.apiimpl.ad.queue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceHolder extends Lambda<AllAdLoadQueue> implements Function0<AllAdLoadQueue> {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

    InstanceHolder() {
        super(0);
    }

    @Override
    public final AllAdLoadQueue invoke() {
        return new AllAdLoadQueue(null);
    }
}
