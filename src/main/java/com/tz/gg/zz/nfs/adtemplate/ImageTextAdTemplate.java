/*
 * Supplies the views of an image-text native ad layout to the ad module's template base class.
 * prepare inflates the view binding without attaching it to the parent, and it must run before any
 * getter, since every getter reads the binding set there. The title text serves as the description
 * view, while the from text serves as the title view. The root is among the clickable views.
 */
package com.tz.gg.zz.nfs.adtemplate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellafen.admodule.render.template.BaseNativeTemplate;
import com.tz.gg.zz.nfs.bindings.NfAdTmplImageTextBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImageTextAdTemplate extends BaseNativeTemplate {
    /**
     * Null until prepare runs, and every getter dereferences it.
     */
    private NfAdTmplImageTextBinding binding;

    @Override
    public ImageView getLogoView() {
        return binding.logoImage;
    }

    @Override
    public List<View> getClickableViews() {
        // Four views are registered as clickable, and the root is listed along with its children,
        // so the whole layout counts.
        return CollectionsKt.listOf(
                binding.titleText,
                binding.mediaContainer,
                binding.button,
                binding.getRoot()
        );
    }

    @Override
    public void prepare(Context context, ViewGroup parent) {
        NfAdTmplImageTextBinding inflate = NfAdTmplImageTextBinding.inflate(LayoutInflater.from(context), parent, false);
        this.binding = inflate;
    }

    @Override
    public TextView getDescriptionView() {
        return binding.titleText;
    }

    @Override
    public TextView getTitleView() {
        return binding.fromText;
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
