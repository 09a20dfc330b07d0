// Stand-in for the AppUnion ad SDK's video player view, which no registry serves: a plain view that plays
// a 15 s clip in time on the main looper (no decoder, no network). It starts when it comes on a window,
// pauses when it leaves, and its frames are solid images of its size.
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class IJKVideoView extends View {
    static final int DURATION_MS = 15000;

    private final MediaView mediaView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::complete;
    boolean voiceOpen = true;
    private int position;
    private long startedAt;
    private boolean playing;
    private boolean paused;
    private boolean completed;

    IJKVideoView(Context context, MediaView mediaView) {
        super(context);
        this.mediaView = mediaView;
        setBackgroundColor(Color.DKGRAY);
    }

    public void start() {
        if (playing) {
            return;
        }
        if (completed) {
            position = 0;
            completed = false;
        }
        playing = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(end, DURATION_MS - position);
        mediaView.played();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentProgress();
        playing = false;
        paused = true;
        handler.removeCallbacks(end);
        mediaView.paused();
    }

    public void stop() {
        handler.removeCallbacks(end);
        playing = false;
        paused = false;
        position = 0;
    }

    public void seekTo(int millis) {
        position = Math.max(0, Math.min(millis, DURATION_MS));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(end);
            handler.postDelayed(end, DURATION_MS - position);
        }
    }

    public int getCurrentProgress() {
        if (!playing) {
            return position;
        }
        return (int) Math.min(DURATION_MS, position + SystemClock.uptimeMillis() - startedAt);
    }

    public boolean isPause() {
        return paused;
    }

    public boolean isStart() {
        return playing;
    }

    public Bitmap decodeFrame() {
        Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }

    private void complete() {
        position = DURATION_MS;
        playing = false;
        completed = true;
        mediaView.ended();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!completed) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }
}
