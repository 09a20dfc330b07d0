/*
 * Interstitial card tied to one activity. It is either built with material and a listener and then
 * shown for an item, or bound directly with a size. Both ways add it to the activity's content,
 * and its close mark ends in close.
 */
package com.brilavan.ad.nat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilavan.ad.common.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A native interstitial ("plaque"): a card in the middle of its activity. Binding puts it on the
 * screen; its close mark takes it off and tells the listener.
 */
public class NativePlaqueView extends NativeAdCard {

    public interface ClickCloseListener {
        void onClose();
    }

    /**
     * Kept so that bind can add the card to this activity's content view.
     */
    private final Activity activity;
    private ClickCloseListener closeListener;

    public NativePlaqueView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public NativePlaqueView(Activity activity, NativeData data, ClickCloseListener listener) {
        this(activity);
        // Stores the material without filling the card; nothing is drawn until show runs.
        this.data = data;
        this.closeListener = listener;
    }

    /**
     * Fills the card and shows it centered at the given size in pixels.
     */
    public void bind(NativeData data, int width, int height) {
        fill(data, new OnCloseClick() {
            @Override
            public void onCloseClick() {
                close();
            }
        });
        // Detached before it is added, so a second bind moves the card instead of failing on a
        // view that already has a parent.
        removeFromParent();
        activity.addContentView(this, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    public void setClickCloseListener(ClickCloseListener listener) {
        closeListener = listener;
    }

    /**
     * Shows the material it was made with for the item, at most the activity's size, and registers
     * it with the platform.
     */
    public void show(AdItem item) {
        data.getAdInfo().setAdItem(item);
        bind(data, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<View> clickable = new ArrayList<>();
        clickable.add(this);
        // The cast holds because bind has just given the card FrameLayout parameters through
        // addContentView.
        data.registerView(this, clickable, (FrameLayout.LayoutParams) getLayoutParams());
    }

    public void close() {
        removeFromParent();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
