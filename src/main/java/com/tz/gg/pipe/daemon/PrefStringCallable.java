/*
 * Looks up a string in the app's meta-data through AppMetaData, using the stored context and key.
 * It returns the default when the lookup yields null. Subclasses such as CarAppKeyReader fix the
 * key.
 */
package com.tz.gg.pipe.daemon;

import android.content.Context;

import java.util.concurrent.Callable;

import com.dn.vi.app.network.AppMetaData;

import kotlin.jvm.internal.Intrinsics;

public class PrefStringCallable implements Callable<String> {
    private final Context context;
    private final String key;
    private final String defaultVal;

    @Override
    public String call() {
        String value = AppMetaData.INSTANCE.getMetaData(this.context, this.key, this.defaultVal);
        // Guards against a null from getMetaData. Since the constructor rejects a null default,
        // call() never returns null.
        if (value == null) {
            return this.defaultVal;
        } else {
            return value;
        }
    }

    public PrefStringCallable(Context context, String key, String defaultVal) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultVal, "defaultVal");
        this.context = context;
        this.key = key;
        this.defaultVal = defaultVal;
    }
}
