/*
 * Abstract small-banner binding type; its constructor takes close, icon and logo images plus title
 * text, and hands the component, root and field count to ViewDataBinding.
 */
package com.vellafen.admodule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdBannerSmallBinding
extends ViewDataBinding {
    protected AdBannerSmallBinding(Object bindingComponent, View view, int localFieldCount, ImageView closeImage, ImageView iconImage, ImageView logoImage, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
    }
}
