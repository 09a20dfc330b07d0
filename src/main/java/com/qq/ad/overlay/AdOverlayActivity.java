/*
 * Takes the overlay view stored in AdUtils, moves it into a full-screen frame of its own and
 * finishes as soon as any child leaves that frame. With no stored view it finishes at once,
 * showing nothing.
 */
package com.qq.ad.overlay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvirix.appunion.sdk.AdUtils;

/**
 * Shows the ad view handed over through AdUtils.setOverlayView (InterstitialVideoAd.showInterstitial) over
 * the app, and ends once AdUtils.closeOverlay takes that view away.
 */
public class AdOverlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View overlay = AdUtils.getOverlayView();
        if (overlay == null) {
            finish();
            return;
        }
        // A view can have only one parent, so it is detached first; otherwise addView would throw
        // IllegalStateException.
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        FrameLayout frame = new FrameLayout(this);
        frame.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The overlay is the frame's only child, so any removal means the ad was closed and the
        // activity ends.
        frame.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                finish();
            }
        });
        setContentView(frame);
    }
}
