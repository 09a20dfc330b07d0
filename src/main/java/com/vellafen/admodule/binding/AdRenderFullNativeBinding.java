/*
 * Gives typed fields for the views of one inflated ad layout without data binding. inflate builds
 * the view tree, and the constructor looks each view up once by id, so callers read fixed fields
 * afterwards. A field is null when the layout has no view with its id.
 */
package com.vellafen.admodule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.admodule.R;

/**
 * The views of the ad_render_full_native layout, looked up by id.
 */
public final class AdRenderFullNativeBinding {
    private final View root;
    public final FrameLayout containerLayout;
    public final ImageView adIconIv;
    public final TextView adTitleTv;
    public final TextView adDescTv;
    public final TextView adBtnTv;
    public final ImageView adLogoIv;
    public final LottieAnimationView adLottie;
    public final View closeView;

    private AdRenderFullNativeBinding(View root) {
        this.root = root;
        containerLayout = find(root, R.id.container_layout);
        adIconIv = find(root, R.id.ad_icon_iv);
        adTitleTv = find(root, R.id.ad_title_tv);
        adDescTv = find(root, R.id.ad_desc_tv);
        adBtnTv = find(root, R.id.ad_btn_tv);
        adLogoIv = find(root, R.id.ad_logo_iv);
        adLottie = find(root, R.id.ad_lottie);
        // Found under ad_close_iv and typed as a plain View, so any view class with that id fits.
        closeView = find(root, R.id.ad_close_iv);
    }

    /**
     * T comes from the field being assigned, so a view of the wrong class fails with
     * ClassCastException in the constructor.
     */
    private static <T extends View> T find(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * With attachToParent true the layout is added to parent, and the root is that layout.
     */
    public static AdRenderFullNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, the returned view is always the layout root and parent only supplies layout
        // params. A null parent with attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.ad_render_full_native, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new AdRenderFullNativeBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
