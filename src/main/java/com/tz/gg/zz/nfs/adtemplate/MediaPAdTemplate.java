/*
 * Supplies the views of the MediaP native ad layout: a logo, a title, a call-to-action button and
 * a media container. prepare inflates the binding unattached and must be called before the
 * getters, all of which read it. Unlike the image-text template, it overrides no description view.
 * It registers only the title, button and media container as clickable, not the root.
 */
package com.tz.gg.zz.nfs.adtemplate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellafen.admodule.render.template.BaseNativeTemplate;
import com.tz.gg.zz.nfs.bindings.NfAdTmplMediaPBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MediaPAdTemplate extends BaseNativeTemplate {

    /**
     * Null until prepare runs, and each getter dereferences it.
     */
    private NfAdTmplMediaPBinding binding;

    @Override
    public ImageView getLogoView() {
        return binding.logoImage;
    }

    @Override
    public List<View> getClickableViews() {
        // The root is not in this list, so only these three views are handed over as click
        // targets.
        return CollectionsKt.listOf(
                binding.titleText,
                binding.button,
                binding.mediaContainer
        );
    }

    @Override
    public void prepare(Context context, ViewGroup parent) {
        NfAdTmplMediaPBinding inflate = NfAdTmplMediaPBinding.inflate(LayoutInflater.from(context), parent, false);
        this.binding = inflate;
    }

    @Override
    public TextView getTitleView() {
        return binding.titleText;
    }

    @Override
    public TextView getCallToActionView() {
        return binding.button;
    }

    @Override
    public View getRoot() {
        return binding.getRoot();
    }

    @Override
    public ViewGroup getContainer() {
        return binding.mediaContainer;
    }
}
