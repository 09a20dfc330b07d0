package com.vellafen.apiimpl.ad.queue;

import n.b0.c.a_2;
import n.b0.d.m_2;

/**
 * Factory for the lazy singleton. Each call to invoke builds a new AllAdLoadQueue, and
 * instanceLazy keeps the one in use.
 */
final class InstanceHolder extends m_2<AllAdLoadQueue> implements a_2<AllAdLoadQueue> {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

    InstanceHolder() {
        super(0);
    }

    @Override
    public final AllAdLoadQueue invoke() {
        return new AllAdLoadQueue(null);
    }
}
