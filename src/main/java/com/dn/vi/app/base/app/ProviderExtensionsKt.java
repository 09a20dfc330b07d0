/*
 * Converts an Activity, a Context or a Fragment into a ContextProvider. The Activity and Context
 * forms wrap the object directly, while the Fragment form defers finding its activity.
 */
package com.dn.vi.app.base.app;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderExtensionsKt {
    public ProviderExtensionsKt() {
        super();
    }

    public static final ContextProvider toActivityProvider(Activity $this$toActivityProvider) {
        Intrinsics.checkNotNullParameter($this$toActivityProvider, "$this$toActivityProvider");
        return new ActivityContextProvider($this$toActivityProvider);
    }

    public static final ContextProvider toActivityProvider(Context $this$toActivityProvider) {
        Intrinsics.checkNotNullParameter($this$toActivityProvider, "$this$toActivityProvider");
        // The cast happens immediately, so a Context that is not an Activity throws
        // ClassCastException here rather than later.
        return new ActivityContextProvider((Activity) $this$toActivityProvider);
    }

    public static final ContextProvider toActivityProvider(final Fragment $this$toActivityProvider) {
        Intrinsics.checkNotNullParameter($this$toActivityProvider, "$this$toActivityProvider");
        final class ActivityGetter extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
            ActivityGetter() {
                super(0);
            }

            @Override
            public final FragmentActivity invoke() {
                return $this$toActivityProvider.requireActivity();
            }
        }
        // requireActivity runs on the first getContext, not now, so the provider can be created
        // before the fragment is attached. The first result is cached, and a first call made while
        // the fragment is detached throws.
        final Lazy<FragmentActivity> activityLazy = LazyKt.lazy(new ActivityGetter());
        return new LazyActivityContextProvider(activityLazy);
    }
}
