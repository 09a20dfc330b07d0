/*
 * Lifecycle states of an ad. They are declared in order so that isAtLeast can compare them by
 * position, and toStatus maps them onto the public AdStatusCode values.
 */
package com.vellafen.apiimpl.ad.view;

import com.vellafen.api.ad.model.config.AdStatusCode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public enum AdStatus {
    NORMAL,
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    LOAD_FAILED,
    SHOW_FAILED,
    ERROR;

    /**
     * Compares declaration order, so every failure state counts as at least CLOSE; for example,
     * LOAD_FAILED.isAtLeast(SHOW_SUCCESS) is true.
     */
    public final boolean isAtLeast(@NotNull AdStatus adStatus) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        if (compareTo(adStatus) >= 0) {
            return true;
        }
        return false;
    }

    @Nullable
    public final AdStatusCode toStatus() {
        int ordinal = ordinal();
        // LOAD_START and LOADING have no public code and return null; the three failure states all
        // become ERROR.
        return ordinal == NORMAL.ordinal() ? AdStatusCode.NORMAL : ordinal == LOAD_SUCCESS.ordinal() ? AdStatusCode.LOAD_SUCCESS : ordinal == LOAD_END.ordinal() ? AdStatusCode.LOAD_END : ordinal == SHOW_SUCCESS.ordinal() ? AdStatusCode.SHOW_SUCCESS : ordinal == CLICK.ordinal() ? AdStatusCode.CLICK : ordinal == REWARD.ordinal() ? AdStatusCode.REWARD : ordinal == CLOSE.ordinal() ? AdStatusCode.CLOSE : (ordinal == LOAD_FAILED.ordinal() || ordinal == SHOW_FAILED.ordinal()) || ordinal == ERROR.ordinal() ? AdStatusCode.ERROR : null;
    }

}
