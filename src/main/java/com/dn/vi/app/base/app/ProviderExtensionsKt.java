package com.dn.vi.app.base.app;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import n.b0.d.l_2;

public final class ProviderExtensionsKt {
    public ProviderExtensionsKt() {
        super();
    }

    /**
     * The returned provider holds the activity directly.
     */
    public static final ContextProvider toActivityProvider(Activity $this$toActivityProvider) {
        l_2.f($this$toActivityProvider, "$this$toActivityProvider");
        return new ActivityContextProvider($this$toActivityProvider);
    }

    /**
     * The Context must be an Activity; any other Context throws ClassCastException here.
     */
    public static final ContextProvider toActivityProvider(Context $this$toActivityProvider) {
        l_2.f($this$toActivityProvider, "$this$toActivityProvider");
        return new ActivityContextProvider((Activity) $this$toActivityProvider);
    }

    /**
     * requireActivity is called only inside the getter, not when this method returns. It throws
     * IllegalStateException if the fragment is detached when the activity is resolved.
     */
    public static final ContextProvider toActivityProvider(final Fragment $this$toActivityProvider) {
        l_2.f($this$toActivityProvider, "$this$toActivityProvider");
        final class ActivityGetter extends n.b0.d.m_2<FragmentActivity> implements n.b0.c.a_2<FragmentActivity> {
            ActivityGetter() {
                super(0);
            }

            @Override
            public final FragmentActivity invoke() {
                return $this$toActivityProvider.requireActivity();
            }
        }
        final n.e_2<FragmentActivity> activityLazy = n.g_2.b(new ActivityGetter());
        return new LazyActivityContextProvider(activityLazy);
    }
}
