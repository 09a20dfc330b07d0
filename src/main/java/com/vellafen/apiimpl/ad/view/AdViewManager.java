/*
 * Builds an ad's view from NativeAdData. It inflates the default layout, moves the ad's media view
 * into the media slot, and fills in the texts, icon and logo. It then hands the ad's register
 * block the list of views that take clicks. Because the layout is inflated with false, the
 * returned root is not yet attached to the container.
 */
package com.vellafen.apiimpl.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellafen.api.R;
import com.vellafen.api.ad.model.NativeAdData;
import com.vellafen.api.databinding.AdDefaultNativeBinding;
import com.vellafen.api.image.ImageManager;
import com.vellafen.api.view.factory.ViewFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The default native ad view (ad_default_native): media, icon, title, description, button, logo
 * and close view. The media, icon, title, description and button take the ad's clicks; the close
 * view hands on to the ad's close listener.
 */
public final class AdViewManager implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup container, NativeAdData ad) {
        AdDefaultNativeBinding binding = AdDefaultNativeBinding.inflate(LayoutInflater.from(context), container, false);
        // Clears whatever the layout puts in the media slot, so the ad's media view is its only
        // child.
        binding.containerLayout.removeAllViews();
        View media = ad.getMediaView();
        // A view can have only one parent, so the media view is detached from any earlier
        // container first; otherwise addView throws IllegalStateException.
        if (media.getParent() instanceof ViewGroup) {
            ((ViewGroup) media.getParent()).removeView(media);
        }
        binding.containerLayout.addView(media, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageManager.loadImageOrDefault$default(ImageManager.Companion.getInstance(), binding.adIconIv, ad.getIconUrl(), 0, 0, 0, 28, null);
        binding.adTitleTv.setText(ad.getTitle());
        binding.adDescTv.setText(ad.getDesc());
        binding.adBtn.setText(ad.getBtnText());
        Bitmap logo = ad.getLogoBitmap();
        // Without a usable bitmap, the logo view keeps the visibility the layout gives it.
        if (logo != null && !logo.isRecycled()) {
            binding.adLogoIv.setVisibility(View.VISIBLE);
            binding.adLogoIv.setImageBitmap(logo);
        }
        // Found by id rather than through a binding field. A null close listener leaves the view
        // with no click action.
        binding.getRoot().findViewById(R.id.ad_close_iv).setOnClickListener(ad.getCloseListener());
        List<View> views = new ArrayList<>();
        views.add(binding.containerLayout);
        views.add(binding.adIconIv);
        views.add(binding.adTitleTv);
        views.add(binding.adDescTv);
        views.add(binding.adBtn);
        // With no register block, the views are shown but never registered for clicks.
        Function1<? super List<? extends View>, kotlin.Unit> register = ad.getRegisterBlock();
        if (register != null) {
            register.invoke(views);
        }
        return binding.getRoot();
    }
}
