/*
 * Singleton that keeps one message card per position name: showView replaces any card the position
 * already had, and closeView removes it.
 */
package com.brilavan.ad.nat;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.NativeAdCache;

import java.util.HashMap;

/**
 * Draws native message ads by position into the current activity's message container.
 */
public class NativeViewManager {

    private static final NativeViewManager INSTANCE = new NativeViewManager();

    private final HashMap<String, NativeMsgView> views = new HashMap<>();

    public static NativeViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the material at x, y (pixels from the top left) in the given size; a size of 0 leaves
     * the card its full width and natural height at the bottom.
     */
    public void showView(NativeData data, int width, int height, int x, int y) {
        AdItem item = data.getAdInfo().getAdItem();
        FrameLayout container = NativeAdCache.getManager().getContainerLayout("msg");
        if (container == null) {
            // Without a message container the item is failed, and nothing is kept or registered.
            item.failOpen("", "no activity for the msg view");
            return;
        }
        closeView(item.getPositionName());
        NativeMsgView view = new NativeMsgView(container.getContext());
        view.bind(data, item);
        // Example: 300 by 200 at x 40, y 100 gives a top-start card with margins of 40 and 100; a
        // width or height of 0 keeps bind's bottom placement.
        if (width > 0 && height > 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.START);
            params.leftMargin = x;
            params.topMargin = y;
            view.setLayoutParams(params);
        }
        container.addView(view);
        views.put(item.getPositionName(), view);
        // Registered only after the card is in both the container and the map.
        view.register();
    }

    public void closeView(String position) {
        NativeMsgView view = views.remove(position);
        if (view != null) {
            view.removeFromParent();
        }
    }
}
