/*
 * Abstract single-media native binding type that exposes the container frame, logo image and root
 * layout as public fields. It offers inflate helpers that inflate its layout and return the
 * binding cast to this type. The two-argument form of inflate uses the default binding component.
 */
package com.vellafen.admodule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.admodule.R;

public abstract class AdRenderSingleMediaNativeBinding
extends ViewDataBinding {
    /**
     * Holds the frame the constructor received as its first view argument.
     */
    public final FrameLayout containerLayout;
    public final ImageView logoImage;
    public final ConstraintLayout rootLayout;

    protected AdRenderSingleMediaNativeBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, ImageView imageView, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = frameLayout;
        this.logoImage = imageView;
        this.rootLayout = constraintLayout;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static AdRenderSingleMediaNativeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return AdRenderSingleMediaNativeBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the single-media layout through inflateInternal and casts the result. With
     * attachToParent true the root is added to viewGroup, following LayoutInflater rules.
     */
    @Deprecated
    public static AdRenderSingleMediaNativeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (AdRenderSingleMediaNativeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.ad_render_single_media_native, viewGroup, attachToParent, bindingComponent);
    }
}
