/*
 * Observer of ad status values that passes each non-null status first to a general hook and then
 * to a status-specific hook. Every hook is empty, so subclasses override only the ones they need.
 */
package com.vellafen.api.ad.model.config;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class AdStatusObserver implements Observer<AdStatusCode> {
    @Override
    public void onChanged(@Nullable AdStatusCode statu) {
        // Null updates are dropped, so no hook runs for them.
        if (statu == null) return;
        onStatusChanged(statu);
        // LOAD_SUCCESS and LOAD_END have no case here, so for them only onStatusChanged runs.
        switch (statu) {
            case NORMAL:
                onNormal();
                break;
            case SHOW_SUCCESS:
                onShowSuccess();
                break;
            case CLICK:
                onClick();
                break;
            case REWARD:
                onReward();
                break;
            case CLOSE:
                onClose();
                break;
            case ERROR:
                onError();
                break;
            default:
                break;
        }
    }

    public void onClick() {
    }

    public void onClose() {
    }

    public void onError() {
    }

    public void onNormal() {
    }

    public void onReward() {
    }

    public void onShowSuccess() {
    }

    public void onStatusChanged(@NotNull AdStatusCode status) {
        Intrinsics.checkNotNullParameter(status, "status");
    }
}
