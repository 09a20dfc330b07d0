/*
 * Gives EasyPopup chaining setters for the charging screens' settings menu; each setter returns
 * this, so a popup can be set up in one expression. show calls apply, which builds the views and
 * runs the registered ContentInitializer. showAtAnchor then displays the popup next to a view.
 */
package com.tz.gg.zz.lock.charge.popup;

import android.content.Context;
import android.view.View;

import com.zyyoona7.popup.EasyPopup;

/**
 * The charging screens' settings popup, an EasyPopup under the names its callers use: show()
 * builds the content and hands it to the initializer (it does not open the popup); the popup opens
 * at the anchor.
 */
public class SettingsPopup extends EasyPopup {

    public interface ContentInitializer {
        void initContent(View view, SettingsPopup popup);
    }

    public static SettingsPopup create() {
        return new SettingsPopup();
    }

    public SettingsPopup setLayout(Context context, int layoutId) {
        setContentView(context, layoutId);
        return this;
    }

    /**
     * Adapts EasyPopup's OnViewListener to ContentInitializer, so the callback receives this
     * SettingsPopup rather than the base EasyPopup type.
     */
    public SettingsPopup setContentInitializer(final ContentInitializer initializer) {
        setOnViewListener(new OnViewListener() {
            @Override
            public void initViews(View view, EasyPopup popup) {
                initializer.initContent(view, SettingsPopup.this);
            }
        });
        return this;
    }

    /**
     * Alias of setContentInitializer; both register the initializer in the same way.
     */
    public SettingsPopup setOnViewReady(ContentInitializer initializer) {
        return setContentInitializer(initializer);
    }

    public SettingsPopup show() {
        apply();
        return this;
    }

    public boolean isOpen() {
        return isShowing();
    }

    /**
     * Passes the arguments to showAtAnchorView in the same order: vertical gravity before
     * horizontal.
     */
    public void showAtAnchor(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity);
    }
}
