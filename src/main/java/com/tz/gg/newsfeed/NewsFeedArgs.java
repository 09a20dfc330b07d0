/*
 * Bundles the arguments for building the news feed: a tab string, a ContextProvider and a baiduId,
 * all required to be non-null at construction. getContext asks the ContextProvider on every call
 * instead of storing a Context, and ContextFactory gets the Context it provides this way.
 */
package com.tz.gg.newsfeed;

import android.content.Context;

import com.dn.vi.app.base.app.ContextProvider;

import javax.inject.Named;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NewsFeedArgs {

    private final String tab;

    private final ContextProvider fragment;

    private final String baiduId;

    public final Context getContext() {
        return this.fragment.getContext();
    }

    @Named("baiduId")
    @NotNull
    public final String getBaiduId() {
        return this.baiduId;
    }

    public NewsFeedArgs(@NotNull String tab, @NotNull ContextProvider fragment, @NotNull String baiduId) {
        // Each argument is checked in turn, so a null fails here and not later in a getter.
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(baiduId, "baiduId");
        this.tab = tab;
        this.fragment = fragment;
        this.baiduId = baiduId;
    }

    @NotNull
    public final String getTab() {
        return this.tab;
    }

    @NotNull
    public final ContextProvider getFragment() {
        return this.fragment;
    }

}
