/*
 * Adapts a plain view group to the ad host interface by returning the wrapped group as the parent.
 */
package com.vellafen.api.ad.wrapper;

import android.app.Activity;
import android.view.ViewGroup;

import com.vellafen.api.ad.host.AdHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ViewGroupHost implements AdHost {
    @NotNull
    private final ViewGroup viewGroup;

    public ViewGroupHost(@NotNull ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        this.viewGroup = viewGroup;
    }

    @NotNull
    public ViewGroup getParent() {
        return this.viewGroup;
    }

    /**
     * No activity is derived from the group; this always returns null, so callers of getActivity
     * get nothing from this host.
     */
    @Nullable
    public Activity getActivity() {
        return null;
    }
}
