/*
 * Abstract media-card binding type; its constructor takes a button, recycled-image logo, media
 * frame and title text and passes the component, root view and field count to ViewDataBinding.
 */
package com.vellafen.admodule.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.admodule.ui.CompatRecycledImageView;

public abstract class AdMediaCardBinding
extends ViewDataBinding {
    protected AdMediaCardBinding(Object bindingComponent, View view, int localFieldCount, Button button, CompatRecycledImageView logoImage, FrameLayout mediaLayout, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
    }
}
