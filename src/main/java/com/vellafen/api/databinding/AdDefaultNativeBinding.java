/*
 * Data-binding base type for the ad_default_native layout. It holds final references to the
 * layout's button, two text views, two image views, frame container and constraint root. Its
 * static inflate methods inflate that layout and return the binding. The constructor only stores
 * the view references it is handed; finding those views in the inflated tree is left to the
 * subclass.
 */
package com.vellafen.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.api.R;

public abstract class AdDefaultNativeBinding extends ViewDataBinding {

    @NonNull
    public final Button adBtn;

    @NonNull
    public final TextView adDescTv;

    @NonNull
    public final ImageView adIconIv;

    @NonNull
    public final ImageView adLogoIv;

    @NonNull
    public final TextView adTitleTv;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount is passed through to ViewDataBinding; the subclass passes 0, so no
     * observable fields are tracked.
     */
    protected AdDefaultNativeBinding(Object bindingComponent, View root, int localFieldCount, Button adBtn, TextView adDescTv, ImageView adIconIv, ImageView adLogoIv, TextView adTitleTv, FrameLayout containerLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adBtn = adBtn;
        this.adDescTv = adDescTv;
        this.adIconIv = adIconIv;
        this.adLogoIv = adLogoIv;
        this.adTitleTv = adTitleTv;
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static AdDefaultNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdDefaultNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.ad_default_native and returns its binding, downcast
        // here; root and attachToRoot act as in LayoutInflater.inflate.
        return (AdDefaultNativeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ad_default_native, root, attachToRoot, bindingComponent);
    }
}
