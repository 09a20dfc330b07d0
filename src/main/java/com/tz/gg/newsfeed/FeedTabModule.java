/*
 * Holds a tab name and a ContextProvider for one tab's injection graph; TabProviderFactory and
 * FragmentProviderFactory read them through the provide methods.
 */
package com.tz.gg.newsfeed;

import com.dn.vi.app.base.app.ContextProvider;

public final class FeedTabModule {

    private final String tab;
    private final ContextProvider fragment;

    public final ContextProvider provideFragment() {
        return fragment;
    }

    public final String provideTab() {
        return tab;
    }

    public FeedTabModule(String tab, ContextProvider fragment) {
        this.tab = tab;
        this.fragment = fragment;
    }
}
