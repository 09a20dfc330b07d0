/*
 * Supplies the factory that WorkThreadHolder's lazy calls once to build its shared thread.
 */
package com.dn.vi.app.network;

import kotlin.jvm.functions.Function0;
import android.os.HandlerThread;

import kotlin.jvm.internal.Lambda;

/**
 * Creates and starts the shared "work:handler" thread on first use.
 */
final class WorkThreadInitializer extends Lambda<HandlerThread> implements Function0<HandlerThread> {
    public static final WorkThreadInitializer INSTANCE = new WorkThreadInitializer();

    @Override
    public final HandlerThread invoke() {
        HandlerThread handlerThread = new HandlerThread("work:handler");
        // Starting it here matters because HandlerThread.getLooper returns null for a thread that
        // is not alive, so every caller gets a thread whose looper can be obtained.
        handlerThread.start();
        return handlerThread;
    }

    WorkThreadInitializer() {
        super(0);
    }
}
