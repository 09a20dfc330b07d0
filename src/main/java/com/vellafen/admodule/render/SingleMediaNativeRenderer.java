/*
 * Renders a native ad made only of its media view. It inflates a fixed layout into the parent,
 * puts the media view in the container at full width and its own height, and shows the logo when a
 * usable bitmap exists. Only the container is passed to the ad data's register callback, once the
 * parent is attached to a window. No text, icon or close views are bound here.
 */
package com.vellafen.admodule.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.vellafen.admodule.binding.AdRenderSingleMediaNativeBinding;
import com.vellafen.api.view.factory.ViewFactory;
import com.vellafen.api.ad.model.NativeAdData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleMediaNativeRenderer implements ViewFactory {

    @Override
    public View createView(Context context, final ViewGroup parent, final NativeAdData data) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the layout to parent, so the root returned at the end is already a
        // child of it.
        final AdRenderSingleMediaNativeBinding binding = AdRenderSingleMediaNativeBinding.inflate(inflater, parent, true);

        FrameLayout container = binding.containerLayout;

        // Empties the container first so an earlier media view can't remain beside this one.
        container.removeAllViews();
        container.addView(data.getMediaView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Bitmap bitmap = data.getLogoBitmap();
        // The logo appears only for a non-null, unrecycled bitmap; otherwise the logo view stays
        // as the layout declares it.
        if (bitmap != null && !bitmap.isRecycled()) {
            ImageView logoImage = binding.logoImage;
            logoImage.setVisibility(View.VISIBLE);
            binding.logoImage.setImageBitmap(bitmap);
        }

        // With the parent already attached, the container is registered immediately; otherwise
        // registration is deferred to the first attach.
        if (ViewCompat.isAttachedToWindow(parent)) {
            List<View> views = new ArrayList<>();
            FrameLayout containerLayout = binding.containerLayout;
            views.add(containerLayout);
            Function1<? super List<? extends View>, Unit> registerBlock = data.getRegisterBlock();
            if (registerBlock != null) {
                registerBlock.invoke(views);
            }
        } else {
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // The listener removes itself, so the callback fires once per createView call.
                    parent.removeOnAttachStateChangeListener(this);
                    List<View> views = new ArrayList<>();
                    FrameLayout containerLayout = binding.containerLayout;
                    views.add(containerLayout);
                    Function1<? super List<? extends View>, Unit> registerBlock = data.getRegisterBlock();
                    if (registerBlock != null) {
                        registerBlock.invoke(views);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
        }

        View root = binding.getRoot();
        return root;
    }

}
