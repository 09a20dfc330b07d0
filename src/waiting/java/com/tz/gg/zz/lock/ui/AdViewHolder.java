package com.tz.gg.zz.lock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellafen.admodule.render.template.BaseNativeTemplate;
import com.tz.gg.zz.nfs.bindings.EsContentAdViewBinding;

/**
 * Native ad template over a view binding; prepare must run before any getter, since they all read
 * the binding it creates.
 */
public final class AdViewHolder extends BaseNativeTemplate {
    private EsContentAdViewBinding binding;

    @Override
    public ViewGroup getContainer() {
        EsContentAdViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.adLayout;
    }

    @Override
    public void prepare(Context context, ViewGroup viewGroup) {
        // Inflated without attaching, and each call replaces the earlier binding.
        EsContentAdViewBinding inflate = EsContentAdViewBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        this.binding = inflate;
    }

    @Override
    public View getRoot() {
        EsContentAdViewBinding adContentViewBinding = this.binding;
        View root = adContentViewBinding.getRoot();
        return root;
    }

    @Override
    public TextView getTitleView() {
        EsContentAdViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.titleText;
    }

    @Override
    public ImageView getIconView() {
        EsContentAdViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.iconImageView;
    }

    @Override
    public TextView getCallToActionView() {
        EsContentAdViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.adButton;
    }

    @Override
    public ImageView getLogoView() {
        EsContentAdViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.logoImageView;
    }

    @Override
    public TextView getDescriptionView() {
        EsContentAdViewBinding adContentViewBinding = this.binding;
        return adContentViewBinding.descText;
    }
}
