package com.vellafen.api.ad.host;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Where an ad is placed; implementations may return a null activity.
 */
public interface AdHost {
    // ViewGroup of host
    ViewGroup getParent();

    // activity of host
    Activity getActivity();
}
