/*
 * Abstract compact media binding type whose constructor takes a button, recycled-image logo, media
 * frame and title text, handing the component, root and field count to ViewDataBinding.
 */
package com.vellafen.admodule.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.admodule.ui.CompatRecycledImageView;

public abstract class AdMediaCompactBinding
extends ViewDataBinding {
    protected AdMediaCompactBinding(Object bindingComponent, View view, int localFieldCount, Button button, CompatRecycledImageView logoImage, FrameLayout mediaLayout, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
    }
}
