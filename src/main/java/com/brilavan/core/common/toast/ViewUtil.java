/*
 * Small view helpers that detach a view from the ViewGroup holding it and tell portrait from
 * landscape.
 */
package com.brilavan.core.common.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the ad adapters.
 */
public class ViewUtil {

    /**
     * Detaches the view from its parent; a null or detached view is left alone.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Delegates to removeFromParent, so the same null and detached checks apply.
     */
    public static void removeView(View view) {
        removeFromParent(view);
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape, including an undefined one, counts as portrait
        // here.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
