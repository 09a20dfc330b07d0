/*
 * Abstract dialog binding type whose constructor accepts the media frame, logo, title,
 * description, action-tip text and the two buttons, then passes the component, root and field
 * count to ViewDataBinding.
 */
package com.vellafen.admodule.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.admodule.ui.CompatRecycledImageView;

public abstract class AdDialogBinding
extends ViewDataBinding {
    protected AdDialogBinding(Object bindingComponent, View view, int localFieldCount, Button button, TextView actionTipText, Button negativeButton, TextView descText, CompatRecycledImageView logoImage, FrameLayout mediaLayout, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
    }
}
