/*
 * Stores one activity or fragment as the LifecycleOwner, and gives every createLoader call a new
 * ResultLoader bound to it; loaders are neither cached nor shared.
 */
package com.dn.vi.app.base.result;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.dn.vi.app.base.result.loader.ResultLoader;

/**
 * Hands out the result loaders of one activity or fragment.
 */
public final class ResultHelper {

    private final LifecycleOwner owner;

    public ResultHelper(FragmentActivity activity) {
        this.owner = activity;
    }

    public ResultHelper(Fragment fragment) {
        this.owner = fragment;
    }

    /**
     * The caller chooses T at each call, so one helper can make loaders of different result types.
     */
    public <T> ResultLoader<T> createLoader() {
        return new ResultLoader<>(owner);
    }
}
