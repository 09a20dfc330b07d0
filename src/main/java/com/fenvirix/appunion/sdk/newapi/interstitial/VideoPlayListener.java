package com.fenvirix.appunion.sdk.newapi.interstitial;

import android.view.View;

import com.fenvirix.appunion.sdk.newapi.MediaView;

// Shows the white placeholder view behind the media view
class VideoPlayListener implements MediaView.VideoListener {
    final View view;

    VideoPlayListener(InterstitialInteractionListener loadCallback, View view) {
        this.view = view;
    }

    @Override
    public void onVideoComplete() {
        // Revealed only on completion. While GONE, the placeholder takes no space during playback.
        view.setVisibility(View.VISIBLE);
    }
}
