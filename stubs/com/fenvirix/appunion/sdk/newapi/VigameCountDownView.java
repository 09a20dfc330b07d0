// Stand-in for the AppUnion ad SDK's countdown view, which no registry serves: a text view that counts
// the seconds left of its time length on the main looper, calling onTick each second and onFinish at zero.
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class VigameCountDownView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private int timeLength;
    private int left;
    private CountDownTimerListener listener;

    public VigameCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeLength(int millis) {
        timeLength = millis;
    }

    /** Counts down what is left of the time length after progress milliseconds. */
    public void start(int progress) {
        handler.removeCallbacks(tick);
        left = Math.max(0, timeLength - progress);
        setText(String.valueOf((left + 999) / 1000));
        handler.postDelayed(tick, Math.min(1000, left));
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void setEndText(String text) {
        setText(text);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    private void tick() {
        left = Math.max(0, left - 1000);
        setText(String.valueOf((left + 999) / 1000));
        if (listener != null) {
            listener.onTick();
        }
        if (left > 0) {
            handler.postDelayed(tick, Math.min(1000, left));
        } else if (listener != null) {
            listener.onFinish();
        }
    }

    public interface CountDownTimerListener {
        void onTick();

        void onFinish();
    }
}
