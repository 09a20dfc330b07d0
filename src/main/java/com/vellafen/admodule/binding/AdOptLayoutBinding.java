/*
 * Abstract opt-layout binding type whose constructor takes six views and keeps only the constraint
 * layout root in a public field, passing the component, root and field count to ViewDataBinding.
 */
package com.vellafen.admodule.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdOptLayoutBinding
extends ViewDataBinding {
    /**
     * Set from the constructor's last argument, so the root layout is reachable as a field of the
     * binding.
     */
    public final ConstraintLayout rootLayout;

    protected AdOptLayoutBinding(Object bindingComponent, View view, int localFieldCount, TextView buttonText, ImageView logoImage, LinearLayout optLayout, TextView titleText, FrameLayout containerLayout, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = constraintLayout;
    }
}
