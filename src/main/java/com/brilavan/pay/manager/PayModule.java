/*
 * Abstract base for a payment module. Subclasses handle application creation and init and set
 * initialized, which the final isInitialized exposes.
 */
package com.brilavan.pay.manager;

import android.app.Application;
import android.content.Context;

public abstract class PayModule {
    protected boolean initialized = false;

    public abstract int getType();

    public abstract void onApplicationCreate(Application application);

    public abstract void init(Application application, Context context);

    public final boolean isInitialized() {
        return this.initialized;
    }
}
