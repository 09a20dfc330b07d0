/*
 * Extends BaseFragment with result loaders from a ResultHelper made on first use, and empties the
 * view lookup cache whenever the fragment's view is destroyed.
 */
package com.dn.vi.app.base.app;

import com.dn.vi.app.base.result.ResultHelper;
import com.dn.vi.app.base.result.loader.ResultLoader;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment2 extends BaseFragment {
    private final Lazy resultHelper$delegate =

            LazyKt.lazy(new Function0() {
                                public final ResultHelper invoke() {
                                    return new ResultHelper(BaseFragment2.this);
                                }
                            }
            );

    private HashMap _$_findViewCache;

    /**
     * Delegates to the one lazily built helper bound to this fragment.
     */
    public <T> ResultLoader<T> createLoader() {
        return getHelper().createLoader();
    }

    private ResultHelper getHelper() {
        return (ResultHelper) this.resultHelper$delegate.getValue();
    }

    @Override
    public void clearCache() {
        if (_$_findViewCache != null)
            _$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        // The cache field may still be null here, which clearCache checks before clearing.
        super.onDestroyView();

        clearCache();
    }

}
