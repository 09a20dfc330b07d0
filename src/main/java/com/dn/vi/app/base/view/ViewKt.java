/*
 * Detaches a view from its parent. It returns true when the parent is a ViewGroup and removeView
 * was called, and false when the view has no parent or a parent of another kind.
 */
package com.dn.vi.app.base.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;

public final class ViewKt {

    public static final boolean removeFromParent(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$removeFromParent");
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
            return true;
        } else {
            return false;
        }
    }
}
