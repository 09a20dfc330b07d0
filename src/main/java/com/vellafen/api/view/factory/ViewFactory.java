/*
 * Contract for building a View for one NativeAdData, given a Context and the ViewGroup container
 * it targets.
 */
package com.vellafen.api.view.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vellafen.api.ad.model.NativeAdData;

import org.jetbrains.annotations.NotNull;

public interface ViewFactory {
    View createView(@NotNull Context context,
                    @NotNull ViewGroup container,
                    @NotNull NativeAdData ad);
}
