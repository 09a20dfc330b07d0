/*
 * Adds result loading to BaseActivity and keeps fragment state out of the saved bundle. The
 * ResultHelper is built on the first createLoader call and bound to this activity, and every
 * loader comes from that one helper.
 */
package com.dn.vi.app.base.app;

import android.os.Bundle;

import com.dn.vi.app.base.result.ResultHelper;
import com.dn.vi.app.base.result.loader.ResultLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity2 extends BaseActivity {
    /**
     * Built only on the first getValue, so an activity that never loads results never creates a
     * helper.
     */
    private final Lazy<ResultHelper> helper = LazyKt.lazy(new Function0<ResultHelper>() {
        public ResultHelper invoke() {
            return new ResultHelper(BaseActivity2.this);
        }
    });

    public <T> ResultLoader<T> createLoader() {
        return getHelper().createLoader();
    }

    private final ResultHelper getHelper() {
        return this.helper.getValue();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Runs after super so it drops the fragment state the superclass has already saved.
        outState.remove("android:support:fragments");
    }
}
