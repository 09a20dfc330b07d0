/*
 * Abstract banner binding type whose constructor takes the banner's four child views and passes
 * the binding component, root view and field count on to ViewDataBinding.
 */
package com.vellafen.admodule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdBannerBinding
extends ViewDataBinding {
    protected AdBannerBinding(Object bindingComponent, View view, int localFieldCount, ImageView closeImage, ImageView iconImage, ImageView logoImage, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
    }
}
