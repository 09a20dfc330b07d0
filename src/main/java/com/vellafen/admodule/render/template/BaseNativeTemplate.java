/*
 * Gives NativeTemplate implementations default behaviour: the logo, click, description,
 * call-to-action and icon slots return null, while title and container stay abstract.
 * getClickableViews builds the registration list from whichever slots are non-null. As a result, a
 * subclass that overrides one of these getters automatically adds that view to the list.
 */
package com.vellafen.admodule.render.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNativeTemplate implements NativeTemplate {
    @Nullable
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Nullable
    @Override
    public View getClickView() {
        return null;
    }

    @NonNull
    @Override
    public List<View> getClickableViews() {
        // Order is title, description, call-to-action, icon, container, then root. Null slots are
        // skipped, and the root is appended unconditionally as the last entry.
        List<View> views = new ArrayList<>();
        TextView titleView = getTitleView();
        if (titleView != null) {
            views.add(titleView);
        }
        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            views.add(descriptionView);
        }
        TextView callActionView = getCallToActionView();
        if (callActionView != null) {
            views.add(callActionView);
        }
        ImageView iconView = getIconView();
        if (iconView != null) {
            views.add(iconView);
        }
        ViewGroup container = getContainer();
        if (container != null) {
            views.add(container);
        }
        views.add(getRoot());
        return views;
    }

    @Nullable
    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Nullable
    @Override
    public abstract TextView getTitleView();

    @Nullable
    @Override
    public TextView getCallToActionView() {
        return null;
    }

    @Nullable
    @Override
    public abstract ViewGroup getContainer();

    @Nullable
    @Override
    public ImageView getIconView() {
        return null;
    }
}
