/*
 * startAdTimers sets the count to 5, shows it and posts tick one second later. Each tick lowers
 * the count by one and shows it, and reposts itself until the count reaches 0, when
 * onCountDownFinish fires. Example: 5 shows at start, then 4, 3, 2, 1 and 0 follow at one-second
 * steps, and the finish comes about five seconds in.
 */
package com.libAD.HeadlineNativeAD;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The native splash's countdown: shows the seconds left and tells its listener when it starts and
 * when it runs out.
 */
public class TTCountDownView extends TextView {

    public interface CountDownTimerListener {
        void onCountDownStart();

        void onCountDownFinish();
    }

    private static final int SECONDS = 5;

    private CountDownTimerListener listener;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            setText(String.valueOf(left));
            if (left > 0) {
                postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onCountDownFinish();
            }
        }
    };

    public TTCountDownView(Context context) {
        super(context);
    }

    public TTCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the countdown from the top; a running one starts over.
     */
    public void startAdTimers() {
        // Drops any pending tick, so a restart never leaves two countdowns running at once.
        removeCallbacks(tick);
        left = SECONDS;
        setText(String.valueOf(left));
        if (listener != null) {
            listener.onCountDownStart();
        }
        postDelayed(tick, 1000);
    }
}
