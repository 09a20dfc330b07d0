package com.dn.vi.app.base.cache;

// runs execute() at most once, even when run from several threads
public abstract class OnceTask implements Runnable {
    private volatile int started;

    public final void run() {
        if (started > 0) {
            return;
        }

        // The second check under the lock stops a thread that passed the first check after another
        // thread has already started.
        synchronized (this) {
            if (started > 0) {
                return;
            }
            ++started;
        }

        this.execute();
    }

    public abstract void execute();
}
