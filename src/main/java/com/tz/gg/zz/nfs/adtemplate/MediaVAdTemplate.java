/*
 * Supplies the views of the MediaV native ad layout. It overrides only a title, a root and a media
 * container, with no logo or call-to-action view. prepare inflates the binding unattached and must
 * run before the getters that read it. The date and from texts are registered as clickable
 * alongside the title and media container, even though no getter exposes them.
 */
package com.tz.gg.zz.nfs.adtemplate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellafen.admodule.render.template.BaseNativeTemplate;
import com.tz.gg.zz.nfs.bindings.NfAdTmplMediaVBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MediaVAdTemplate extends BaseNativeTemplate {

    /**
     * Null until prepare runs, and every getter below dereferences it.
     */
    private NfAdTmplMediaVBinding binding;

    @Override
    public List<View> getClickableViews() {
        return CollectionsKt.listOf(
                binding.titleText,
                binding.dateText,
                binding.mediaContainer,
                binding.fromText
        );
    }

    @Override
    public void prepare(Context context, ViewGroup parent) {
        NfAdTmplMediaVBinding inflate = NfAdTmplMediaVBinding.inflate(LayoutInflater.from(context), parent, false);
        this.binding = inflate;
    }

    @Override
    public TextView getTitleView() {
        return binding.titleText;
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
