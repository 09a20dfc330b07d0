/*
 * Banner strip built on NativeAdCard. show detaches it, fills it, lays it out full width, hands it
 * to the host as "natBanner", registers it with the platform and marks the item's open as
 * successful. close only detaches it.
 */
package com.brilavan.ad.nat;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavan.ad.common.AdViewHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A native banner: a card strip. Its close mark only tells the listener (adapters ask the user
 * first, then close it).
 */
public class NativeBannerView extends NativeAdCard {

    public interface ClickCloseListener {
        void onClose();
    }

    /**
     * Null until set, and while it is null the close mark does nothing.
     */
    private ClickCloseListener closeListener;

    public NativeBannerView(Context context) {
        super(context);
    }

    /**
     * Fills the strip; the two flags (whether the banner is drawn large or animated) do not change
     * this plain drawing.
     */
    public void bind(NativeData data, boolean large, boolean animated) {
        fill(data, new OnCloseClick() {
            @Override
            public void onCloseClick() {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    public void setClickCloseListener(ClickCloseListener listener) {
        closeListener = listener;
    }

    /**
     * Draws the material into the host's banner container, registers it with the platform and
     * reports the open's success to the material's item.
     */
    public void show(NativeBannerAd data, AdViewHost host) {
        // Detaching first lets a banner that is already on screen be shown again, without Android
        // refusing a view that still has a parent.
        removeFromParent();
        bind(data, false, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        host.onAdAction(this, "natBanner");
        List<View> clickable = new ArrayList<>();
        clickable.add(this);
        data.registerView(this, clickable, params);
        // Success is reported right after registering, with no wait for a click or a close.
        data.getAdInfo().getAdItem().onOpenSuccess();
    }

    /**
     * Only detaches the strip; the close listener is not called.
     */
    public void close() {
        removeFromParent();
    }
}
