// Stand-in for the Pangle ad SDK, which no reachable registry serves: a template ad; render() answers
// onRenderSuccess with its plain view, which reports its impression when on a window and its clicks; its
// close button dismisses the interstitial dialog or opens the dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE = 3;

    private final PlainAdView view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike dislike;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        view = new PlainAdView(context);
        float density = context.getResources().getDisplayMetrics().density;
        width = slot.expressWidth;
        if (slot.expressHeight > 0) {
            height = slot.expressHeight;
        } else {
            // Height 0 asks for the template's own height at the given width.
            view.measure(View.MeasureSpec.makeMeasureSpec((int) (width * density), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight() / density;
        }
        view.setMinimumWidth((int) (width * density));
        view.setMinimumHeight((int) (height * density));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE);
            }
        });
        view.addButton("×", v -> {
            if (dialog != null) {
                dialog.dismiss();
            } else if (dislike != null) {
                dislike.showDislikeDialog();
            }
        });
        PlainAdView.whenAttached(view, () -> {
            if (listener != null) {
                listener.onAdShow(view, INTERACTION_TYPE);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * onRenderFail is never called here, while the real SDK calls it when a template fails to
     * render.
     */
    public void render() {
        PlainAdView.onMain(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = new TTAdDislike(activity);
        dislike.setDislikeInteractionCallback(callback);
    }

    /** Shows the view in a dialog; closing it reports onAdDismiss to an AdInteractionListener. */
    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
