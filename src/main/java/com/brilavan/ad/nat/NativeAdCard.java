/*
 * Base card view for native ads. Subclasses call fill with the material and a close action, which
 * rebuilds the card's children, and call removeFromParent to take it off the screen. data keeps
 * the material last filled or handed in, for later registration.
 */
package com.brilavan.ad.nat;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The drawing the native views share: logo, title, description and button text in a plain card,
 * the platform's own view when it has one, and a close mark at the top right.
 */
class NativeAdCard extends FrameLayout {

    interface OnCloseClick {
        void onCloseClick();
    }

    /**
     * Package-visible so that subclasses can set it without filling, as NativePlaqueView's
     * constructor does.
     */
    NativeData data;

    NativeAdCard(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    void fill(NativeData data, final OnCloseClick onClose) {
        this.data = data;
        // Clears the previous fill, so calling fill again replaces the card's content instead of
        // stacking it.
        removeAllViews();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        if (data.getLogo() != null) {
            ImageView logo = new ImageView(getContext());
            logo.setImageBitmap(data.getLogo());
            column.addView(logo);
        }
        column.addView(text(data.getTitle()));
        column.addView(text(data.getDescription()));
        // A platform view that is already in another parent is left out, because Android throws
        // when a view that has a parent is added.
        if (data.getAdView() != null && data.getAdView().getParent() == null) {
            column.addView(data.getAdView());
        }
        column.addView(text(data.getButtonText()));
        addView(column);
        TextView close = text("X");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose.onCloseClick();
            }
        });
        // Added after the column, so the close mark draws above it in the top-end corner.
        addView(close, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    private TextView text(String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        return view;
    }

    void removeFromParent() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
