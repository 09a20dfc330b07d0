// Stand-in for the AppUnion ad SDK's utilities, which no registry serves: dp to pixels, and the overlay
// view that the app's com.qq.ad.overlay.AdOverlayActivity shows until closeOverlay takes it away.
package com.fenvirix.appunion.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdUtils {
    private static View overlayView;

    public static int dip2px(Context context, int dp) {
        return DisplayUtil.dp2px(context, dp);
    }

    public static void setOverlayView(View view) {
        overlayView = view;
    }

    public static View getOverlayView() {
        return overlayView;
    }

    /** Takes the overlay view off the screen that shows it; the overlay activity ends with it. */
    public static void closeOverlay(Context context) {
        View view = overlayView;
        overlayView = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
