/*
 * Message card that NativeViewManager drives. bind links the item, sets a default bottom-centred
 * layout and fills the card with a close action. register then hands the card to the platform once
 * it is in a container.
 */
package com.brilavan.ad.nat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavan.ad.common.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A native message ad: a card across the bottom of the screen. Its close mark takes it off the
 * screen and then tells the listener.
 */
public class NativeMsgView extends NativeAdCard {

    public interface ClickCloseListener {
        void onClose();
    }

    private ClickCloseListener closeListener;

    public NativeMsgView(Context context) {
        super(context);
    }

    public void bind(NativeData data, AdItem item) {
        data.getAdInfo().setAdItem(item);
        // Default placement; a caller may replace these parameters after bind, as
        // NativeViewManager does when given an explicit size.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        fill(data, new OnCloseClick() {
            @Override
            public void onCloseClick() {
                // The card is detached before the listener runs, so the listener sees it already
                // off the screen.
                removeFromParent();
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
     * Registers this card with the platform as its one clickable view.
     */
    void register() {
        List<View> clickable = new ArrayList<>();
        clickable.add(this);
        // Needs bind to have run first, because bind sets data and the FrameLayout parameters that
        // this cast relies on.
        data.registerView(this, clickable, (FrameLayout.LayoutParams) getLayoutParams());
    }
}
