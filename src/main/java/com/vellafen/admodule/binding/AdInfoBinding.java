/*
 * Abstract info binding type whose constructor takes a button, description text, icon image and
 * title text, passing the component, root and field count upward.
 */
package com.vellafen.admodule.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdInfoBinding
extends ViewDataBinding {
    protected AdInfoBinding(Object bindingComponent, View view, int localFieldCount, Button button, TextView descText, ImageView iconImage, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
    }
}
