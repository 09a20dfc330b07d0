/*
 * Loads one native ad of type "plaque" and builds its layout while loading. It reports loaded only
 * once the first image URL has been turned into a bitmap. show then places that layout in a
 * centred dialog that cannot be cancelled, on the given Activity, sized to the shorter screen side
 * and the bitmap's aspect ratio. show reads bigImage, plaqueView and nativeAd, so it must come
 * after onAdLoaded.
 */
package com.fenvirix.appunion.sdk.newapi.plaque;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvirix.appunion.sdk.AdUtils;
import com.fenvirix.appunion.sdk.ImageLoader;
import com.fenvirix.appunion.sdk.R;
import com.fenvirix.appunion.sdk.newapi.AdLoader;
import com.fenvirix.appunion.sdk.newapi.NativeAd;

import java.util.List;

/**
 * 插屏广告(图片)
 */
public class PlaqueAd {
    private Context context;
    private String placementId;
    private NativeAd nativeAd;
    private Dialog dialog;
    private RelativeLayout plaqueView;
    private RelativeLayout plaqueContainer;
    private LinearLayout headLayout;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private FrameLayout mediaContainer;
    private ImageView bigImageView;
    private ImageView logoView;
    private ImageView closeView;
    /**
     * Set only when the big image loads successfully. show uses its width and height to size the
     * dialog.
     */
    private Bitmap bigImage;
    /**
     * Holds the shorter screen side in pixels, recomputed on each show.
     */
    private int dialogWidth;

    private PlaqueAd() {
    }

    public PlaqueAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }


    /**
     * Neither the back key nor a touch outside closes the dialog, so the close button is the only
     * way out. The window wraps its content, is centred, and asks for sticky immersive mode with
     * the navigation bar hidden.
     */
    private void createDialog(Context context) {
        dialog = new Dialog(context, R.style.APINativeDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                lp.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Requests one ad. Success is reported only from the big image callback, so a load can fail
     * after the layout is already built.
     */
    public void load(final PlaqueLoadListener listener) {
        AdLoader adLoader = new AdLoader(context, placementId);
        adLoader.requestAds(1, new AdLoader.AdLoadCallback() {
            @Override
            public void onLoaded(List<NativeAd> adList) {
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    listener.onError("Interstitial return empty");
                    return;
                }
                nativeAd = adList.get(0);
                // Placements whose ad type is anything but "plaque" are rejected, though nativeAd
                // stays assigned.
                if (!nativeAd.getAdType().equals("plaque")){
                    listener.onError("PlacementId is not plaque type");
                    return;
                }
                // Views are inflated and filled during loading, so show only has to size and
                // attach them.
                plaqueView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.vigame_native_plaque_layout, null);
                plaqueContainer = (RelativeLayout) plaqueView.findViewById(R.id.rl_plaque_container);
                headLayout = (LinearLayout) plaqueView.findViewById(R.id.plaque_linear_head);
                iconView = (ImageView) plaqueView.findViewById(R.id.img_icon);
                titleView = (TextView) plaqueView.findViewById(R.id.tv_tittle);
                descView = (TextView) plaqueView.findViewById(R.id.tv_desc);
                mediaContainer = (FrameLayout) plaqueView.findViewById(R.id.media_container);
                bigImageView = (ImageView) plaqueView.findViewById(R.id.img_big);
                logoView = (ImageView) plaqueView.findViewById(R.id.img_logo);
                closeView = (ImageView) plaqueView.findViewById(R.id.img_close);

                if (nativeAd.getIconUrl() != null) {
                    ImageLoader imageLoader = new ImageLoader(context);
                    imageLoader.loadImage(nativeAd.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // A null bitmap on success leaves the icon view as inflated; only a
                            // failure or a missing URL hides it.
                            if (bitmap != null) {
                                iconView.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onFailure() {
                            iconView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    iconView.setVisibility(View.GONE);
                }
                // The image list must be non-null and non-empty with a non-null first entry;
                // otherwise the load fails with no request made.
                if (nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size() > 0 && nativeAd.getImageUrls().get(0) != null) {
                    ImageLoader imageLoader = new ImageLoader(context);
                    imageLoader.loadImage(nativeAd.getImageUrls().get(0), new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (bitmap != null) {
                                bigImageView.setImageBitmap(bitmap);
                                bigImage = bitmap;
                                // The only place onAdLoaded is called, and it runs after bigImage
                                // is set so show can rely on it.
                                listener.onAdLoaded();
                            } else {
                                listener.onError("Get picture failed");
                            }
                        }

                        @Override
                        public void onFailure() {
                            listener.onError("Get picture failed");
                        }
                    });
                } else {
                    listener.onError("Picture url is null");
                }
                // Empty and null titles and descriptions both hide their views.
                if (!TextUtils.isEmpty(nativeAd.getTitle())) {
                    titleView.setText(nativeAd.getTitle());
                } else {
                    titleView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(nativeAd.getDesc())) {
                    descView.setText(nativeAd.getDesc());
                } else {
                    descView.setVisibility(View.GONE);
                }
                logoView.setImageBitmap(nativeAd.getAdLogo());
                // A media view, when present, is added to the container as well as the big image.
                if (nativeAd.getMediaView() != null) {
                    mediaContainer.addView(nativeAd.getMediaView());
                }
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }

    /**
     * dialogWidth is the shorter of the screen's width and height, so the dialog has the same size
     * in either orientation.
     */
    public void show(Activity activity, PlaqueAdListener listener) {
        WindowManager manager = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        dialogWidth = dm.widthPixels;
        if (dialogWidth > dm.heightPixels) {
            dialogWidth = dm.heightPixels;
        }
        // The content is 9/10 of dialogWidth wide, and the image height keeps the bitmap's ratio
        // in integer maths. For example, with a 1080x2340 screen and a 600x300 image: 9*1080/10 =
        // 972, then 972*300/600 = 486, and the dialog height is 486 plus 54dp.
        int bigHeight = 9 * dialogWidth / 10 * bigImage.getHeight() / bigImage.getWidth();
        int dialogHeight = bigHeight + AdUtils.dip2px(context, 54);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                9 * dialogWidth / 10, dialogHeight);
        createDialog(activity);
        // A view can have only one parent, so a repeat show detaches plaqueView from any earlier
        // dialog first.
        if (plaqueView.getParent() instanceof ViewGroup) {
            ((ViewGroup) plaqueView.getParent()).removeView(plaqueView);
        }
        dialog.getWindow().setContentView(plaqueView, layoutParams);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before onAdClose, so the ad is gone when the caller
                // hears of it.
                dialog.cancel();
                listener.onAdClose();
            }
        });
        // Clicks and impressions on the whole layout are reported through nativeAd to the caller's
        // listener.
        nativeAd.registerView(plaqueView, new AdLoader.AdInteractionListener() {
            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }
        });
        dialog.show();
    }

    public interface PlaqueLoadListener {
        void onError(String error);

        void onAdLoaded();

    }

    public interface PlaqueAdListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

    }
}
