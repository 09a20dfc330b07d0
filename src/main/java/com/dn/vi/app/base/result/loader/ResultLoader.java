/*
 * Stores the LifecycleOwner it is given, which ResultHelper supplies from its activity or
 * fragment.
 */
package com.dn.vi.app.base.result.loader;

import androidx.lifecycle.LifecycleOwner;

/**
 * A loader of results of type T, bound to the activity or fragment that created it.
 */
public class ResultLoader<T> {

    private final LifecycleOwner owner;

    public ResultLoader(LifecycleOwner owner) {
        this.owner = owner;
    }
}
