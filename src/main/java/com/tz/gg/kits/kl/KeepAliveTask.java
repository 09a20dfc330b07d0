package com.tz.gg.kits.kl;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/**
 * A keep-alive task: run() starts it, stop() ends it (onStop); what it finds goes to the callback
 * through report, on the executor when one is given.
 */
public abstract class KeepAliveTask implements Runnable {

    private final Consumer<String> callback;

    private final Executor executor;

    protected KeepAliveTask(Consumer<String> callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public final void stop() {
        onStop();
    }

    protected void onStop() {
    }

    protected final void report(final String value) {
        if (executor == null) {
            callback.accept(value);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.accept(value);
                }
            });
        }
    }
}
