/*
 * Holds static helpers for binding views; the private constructor prevents instances.
 */
package com.dn.vi.app.base.binding;

import android.view.View;

/**
 * Binding adapters for plain views.
 */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    /**
     * Hides the view, taking no room, while gone is true; shows it otherwise.
     */
    public static void setGone(View view, boolean gone) {
        // Uses GONE rather than INVISIBLE so the layout reflows around the hidden view; setGone(v,
        // false) makes v VISIBLE.
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
