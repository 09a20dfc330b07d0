// Stand-in for the AppUnion ad SDK's media view, which no registry serves: a frame whose first child is
// the IJKVideoView player. It hands the player's start, pause and end to the ad's VideoPlayCallback
// (onVideoPlayStart / onVideoPause / onVideoEnd) and the end also to its VideoListener.
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    final IJKVideoView videoView;
    AdLoader.VideoPlayCallback playCallback;
    private VideoListener videoListener;

    MediaView(Context context) {
        super(context);
        videoView = new IJKVideoView(context, this);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setmVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setVoiceOpen(boolean open) {
        videoView.voiceOpen = open;
    }

    void played() {
        if (playCallback != null) {
            playCallback.onVideoPlayStart();
        }
    }

    void paused() {
        if (playCallback != null) {
            playCallback.onVideoPause();
        }
    }

    void ended() {
        if (videoListener != null) {
            videoListener.onVideoComplete();
        }
        if (playCallback != null) {
            playCallback.onVideoEnd();
        }
    }

    public interface VideoListener {
        void onVideoComplete();
    }
}
