package com.dn.vi.app.base.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import n.b0.d.l_2;

public final class ViewKt {

    /**
     * Returns false, changing nothing, when there is no parent or the parent is not a ViewGroup.
     */
    public static final boolean removeFromParent(View view) {
        l_2.f(view, "$this$removeFromParent");
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
            return true;
        } else {
            return false;
        }
    }
}
