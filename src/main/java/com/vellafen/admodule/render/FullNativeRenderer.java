/*
 * Builds the full native ad view by inflating a fixed layout into the parent and placing the ad's
 * media view in a 180dp-high slot. It fills the icon, title, description and button text, shows
 * the logo when a usable bitmap exists, and loops a button animation loaded from assets. Once the
 * parent is attached to a window, the container, icon, texts, animation and button are handed to
 * the ad data's register callback. The close view forwards clicks to the ad's close listener.
 */
package com.vellafen.admodule.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.vellafen.admodule.binding.AdRenderFullNativeBinding;
import com.vellafen.api.image.ImageManager;
import com.vellafen.api.view.factory.ViewFactory;
import com.vellafen.api.ad.model.NativeAdData;
import com.vellafen.api.dimen.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullNativeRenderer implements ViewFactory {

    @Override
    public View createView(Context context, final ViewGroup parent, final NativeAdData data) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout to parent, so the root returned at the end is
        // already inside it and parent needs no addView.
        final AdRenderFullNativeBinding binding = AdRenderFullNativeBinding.inflate(inflater, parent, true);

        FrameLayout container = binding.containerLayout;

        // Clears whatever the container held before, so only this ad's media view occupies it.
        container.removeAllViews();
        // Width fills the container, and height is 180dp converted to pixels for the current
        // display.
        container.addView(data.getMediaView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.INSTANCE.dpToPx(180.0F)));

        ImageView iconImage = binding.adIconIv;
        // mask 28: the last three arguments take their default values
        ImageManager.loadImageOrDefault$default(ImageManager.Companion.getInstance(), iconImage, data.getIconUrl(), 0, 0, 0, 28, null);

        TextView titleText = binding.adTitleTv;
        titleText.setText(data.getTitle());

        TextView descText = binding.adDescTv;
        descText.setText(data.getDesc());

        TextView btnText = binding.adBtnTv;
        btnText.setText(data.getBtnText());

        Bitmap bitmap = data.getLogoBitmap();
        // A recycled bitmap can't be drawn, so the logo is shown only for a live one; otherwise
        // the logo view keeps the visibility its layout gives it.
        if (bitmap != null && !bitmap.isRecycled()) {
            ImageView logoImage = binding.adLogoIv;
            logoImage.setVisibility(View.VISIBLE);
            binding.adLogoIv.setImageBitmap(bitmap);
        }

        LottieAnimationView lottieView = binding.adLottie;
        // Both the image folder and the animation JSON are asset paths under this prefix, and the
        // animation repeats without end once started.
        String ASSETS_PREFIX = "ad/adbtn";
        lottieView.setImageAssetsFolder(ASSETS_PREFIX + "/images");
        lottieView.setAnimation(ASSETS_PREFIX + "/data.json");
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();

        // Registration waits until the parent is attached to a window. If it already is, the views
        // are registered now; otherwise a one-shot listener does it on attach.
        if (ViewCompat.isAttachedToWindow(parent)) {
            List<View> views = new ArrayList<>();
            FrameLayout containerLayout = binding.containerLayout;
            views.add(containerLayout);
            views.add(iconImage);
            views.add(titleText);
            views.add(descText);
            views.add(lottieView);
            views.add(btnText);
            // A null register callback means nothing is registered. The list order is container,
            // icon, title, description, animation, button.
            Function1<? super List<? extends View>, Unit> registerBlock = data.getRegisterBlock();
            if (registerBlock != null) {
                registerBlock.invoke(views);
            }
        } else {
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // Removing the listener first makes registration run once, even if the parent
                    // is later detached and attached again.
                    parent.removeOnAttachStateChangeListener(this);
                    List<View> views = new ArrayList<>();
                    FrameLayout containerLayout = binding.containerLayout;
                    views.add(containerLayout);
                    ImageView iconImage = binding.adIconIv;
                    views.add(iconImage);
                    TextView titleText = binding.adTitleTv;
                    views.add(titleText);
                    TextView descText = binding.adDescTv;
                    views.add(descText);
                    LottieAnimationView lottieView = binding.adLottie;
                    views.add(lottieView);
                    TextView btnText = binding.adBtnTv;
                    views.add(btnText);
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

        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The close listener is read when the click happens, so one set on the data after
                // rendering still applies; when it's null the click is ignored.
                View.OnClickListener onClickListener = data.getCloseListener();

                if (onClickListener != null) {
                    onClickListener.onClick(it);
                }
            }
        });

        View root = binding.getRoot();
        return root;
    }

}
