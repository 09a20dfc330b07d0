package com.tz.gg.newsfeed;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewAction {

    private ViewAction() {
    }

    // Closed hierarchy: subclasses go through the marker constructor.
    public ViewAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Each concrete action applies its own change to the given view.
     */
    public abstract void handleView(View view);
}
