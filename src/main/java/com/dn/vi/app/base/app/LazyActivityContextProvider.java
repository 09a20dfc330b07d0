package com.dn.vi.app.base.app;

import android.app.Activity;
import android.content.Context;

import n.b0.d.l_2;

/**
 * The activity is taken from activityLazy.getValue() each time getContext is called.
 */
final class LazyActivityContextProvider implements ContextProvider {
    private final n.e_2<? extends Activity> activityLazy;

    public LazyActivityContextProvider(n.e_2<? extends Activity> a) {
        super();
        l_2.f(a, "a");
        this.activityLazy = a;
    }

    @Override
    public Context getContext() {
        return this.activityLazy.getValue();
    }

}
