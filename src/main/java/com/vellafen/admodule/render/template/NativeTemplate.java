/*
 * Describes an ad layout as a root plus slots that TemplateNativeRenderer fills, skipping any slot
 * that is null. prepare(context, parent) is called at the start of each render, before any getter
 * is read.
 */
package com.vellafen.admodule.render.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public interface NativeTemplate {
    View getRoot();

    ViewGroup getContainer();

    TextView getTitleView();

    TextView getDescriptionView();

    TextView getCallToActionView();

    ImageView getIconView();

    ImageView getLogoView();

    List<View> getClickableViews();

    View getClickView();

    void prepare(Context context, ViewGroup parent);
}
