/*
 * Supplies the native ad template with views from an inflated ad content binding. prepare inflates
 * the layout, then the getters hand back the container, root, title, icon, button, logo and
 * description views for the ad renderer to fill.
 */
package com.tz.gg.zz.lock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellafen.admodule.render.template.BaseNativeTemplate;
import com.tz.gg.zz.nfs.bindings.AdContentViewBinding;

public final class AdViewHolder extends BaseNativeTemplate {
    /**
     * Null until prepare runs; every getter reads it, so prepare must be called first.
     */
    private AdContentViewBinding binding;

    @Override
    public ViewGroup getContainer() {
        AdContentViewBinding adContentViewBinding = this.binding;
        // The ad container is the adLayout view inside the inflated root, not the root itself.
        return adContentViewBinding.adLayout;
    }

    @Override
    public void prepare(Context context, ViewGroup viewGroup) {
        // Inflated with attachToParent false, so this call does not add the root to viewGroup; a
        // new binding replaces any earlier one.
        AdContentViewBinding inflate = AdContentViewBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        this.binding = inflate;
    }

    @Override
    public View getRoot() {
        AdContentViewBinding adContentViewBinding = this.binding;
        View root = adContentViewBinding.getRoot();
        return root;
    }

    @Override
    public TextView getTitleView() {
        AdContentViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.titleText;
    }

    @Override
    public ImageView getIconView() {
        AdContentViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.iconImageView;
    }

    @Override
    public TextView getCallToActionView() {
        AdContentViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.adButton;
    }

    @Override
    public ImageView getLogoView() {
        AdContentViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.logoImageView;
    }

    @Override
    public TextView getDescriptionView() {
        AdContentViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.descText;
    }
}
