/*
 * Static helper that wraps a view group as an ad host, creating a new ViewGroupHost on each call.
 */
package com.vellafen.api.ad.wrapper;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ViewGroupExt {
    @NotNull
    public static final ViewGroupHost toHost(@NotNull ViewGroup group) {
        // A null group throws here, before any host is created.
        Intrinsics.checkNotNullParameter(group, "<this>");
        return new ViewGroupHost(group);
    }
}
