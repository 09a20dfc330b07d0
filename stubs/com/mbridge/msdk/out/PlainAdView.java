// Stand-in for the MBridge ad SDK, which no reachable registry serves: the plain view its ads render (a
// RelativeLayout, as the SDK's ad views are), plus the main-looper and impression helpers.
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PlainAdView extends RelativeLayout {

    PlainAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("AD");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a small button (close or skip) in the top-right corner. */
    void addButton(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(button, lp);
    }

    /** Answers arrive later on the main looper, as a real SDK's do. */
    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void onMainLater(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    /** Runs r once, through the main looper, when v is first on a window (an ad's impression). */
    static void whenAttached(View v, Runnable r) {
        if (v.isAttachedToWindow()) {
            onMain(r);
            return;
        }
        v.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                onMain(r);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /** Real unit ids are numbers; anything else no ad server would know. */
    static boolean validUnitId(String unitId) {
        return unitId != null && unitId.matches("\\d+");
    }
}
