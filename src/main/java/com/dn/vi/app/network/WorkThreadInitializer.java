package com.dn.vi.app.network;

import android.os.HandlerThread;

import n.b0.d.m_2;

/**
 * Creates and starts the shared "work:handler" thread on first use.
 */
final class WorkThreadInitializer extends m_2<HandlerThread> implements n.b0.c.a_2<HandlerThread> {
    public static final WorkThreadInitializer INSTANCE = new WorkThreadInitializer();

    @Override
    public final HandlerThread invoke() {
        HandlerThread handlerThread = new HandlerThread("work:handler");
        // The thread is started before it is returned so callers can use its Looper at once.
        // getLooper on an unstarted HandlerThread returns null.
        handlerThread.start();
        return handlerThread;
    }

    WorkThreadInitializer() {
        super(0);
    }
}
