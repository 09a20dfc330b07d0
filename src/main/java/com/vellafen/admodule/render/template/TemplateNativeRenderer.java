/*
 * Renders a native ad into a caller-supplied NativeTemplate, first asking the template to prepare
 * its views on each createView call. It then fills whichever slots the template exposes: the media
 * view goes into the container with a configurable image scale type, and the texts, logo and icon
 * are set. The template's click view forwards to the ad's close listener. The template's clickable
 * views reach the register callback once the parent is attached, and finally the template root is
 * made a child of the parent.
 */
package com.vellafen.admodule.render.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.dn.vi.app.base.view.ViewKt;
import com.dn.vi.app.cm.xlog.LogManager;
import com.vellafen.api.image.ImageManager;
import com.vellafen.api.view.factory.ViewFactory;
import com.vellafen.api.ad.model.NativeAdData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class TemplateNativeRenderer implements ViewFactory {

    /**
     * The same template object is reused across createView calls, so each slot is refilled or
     * cleared on every render.
     */
    private final NativeTemplate template;
    /**
     * Applied to the image found in the media view; it is FIT_CENTER unless another value is given
     * to the two-argument constructor.
     */
    private ImageView.ScaleType scaleType;

    public TemplateNativeRenderer(@NonNull NativeTemplate template) {
        this(template, ImageView.ScaleType.FIT_CENTER);
    }

    public TemplateNativeRenderer(@NonNull NativeTemplate template, @NonNull ImageView.ScaleType imgScaleType) {
        this.template = template;
        this.scaleType = imgScaleType;
    }

    /**
     * The template's hash code tags the debug log line, so renders through different template
     * objects can be told apart.
     */
    private int getTemplateHashCode() {
        return template.hashCode();
    }

    @NonNull
    private LogManager.TaggedLogger logger() {
        return LogManager.getTaggedLogger("ad:re:tmpl");
    }

    @Override
    public View createView(final Context context,
                           final ViewGroup parent,
                           final NativeAdData data) {
        logger().debug("create (#" + getTemplateHashCode() + ')');
        final NativeTemplate $this$apply = template;
        // prepare must run before the getters below, because the slots they return are read right
        // after it.
        $this$apply.prepare(context, parent);

        final ViewGroup container = $this$apply.getContainer();
        if (container != null) {
            // Removes the previous ad's media from a container reused across renders.
            container.removeAllViews();
            // 如果是图片类型，设置 scale type
            View mediaView = data.getMediaView();
            ImageView imageView = null;
            if (mediaView instanceof ImageView) {
                imageView = (ImageView) mediaView;
            } else if (mediaView instanceof ViewGroup) {
                // 如果返回的是ViewGroup ，取第一个图片类型的子项
                ViewGroup mediaContainer = (ViewGroup) mediaView;
                final int count = mediaContainer.getChildCount();
                // Only direct children are searched, and the first ImageView wins. A nested image
                // or a media view with no image gets no scale type.
                for (int i = 0; i < count; i++) {
                    View child = mediaContainer.getChildAt(i);
                    if (child instanceof ImageView) {
                        imageView = (ImageView) child;
                        break;
                    }
                }
            }
            if (imageView != null) {
                imageView.setScaleType(scaleType);
            }

            // The media fills the container in both directions, unlike the fixed or wrap-content
            // heights used by the other renderers.
            container.addView(data.getMediaView(),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Each text slot is optional; a template returning null for one simply shows no such text.
        TextView titleView = $this$apply.getTitleView();
        if (titleView != null) {
            titleView.setText(data.getTitle());
        }
        TextView descView = $this$apply.getDescriptionView();
        if (descView != null) {
            descView.setText(data.getDesc());
        }
        TextView btnView = $this$apply.getCallToActionView();
        if (btnView != null) {
            btnView.setText(data.getBtnText());
        }

        ImageView logoView = $this$apply.getLogoView();
        if (logoView != null) {
            // Clearing first keeps a previous ad's logo from showing when this ad has no usable
            // bitmap.
            logoView.setImageDrawable(null);
            Bitmap bitmap = data.getLogoBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                logoView.setVisibility(View.VISIBLE);
                logoView.setImageBitmap(bitmap);
            }
        }

        ImageView iconView = $this$apply.getIconView();
        if (iconView != null) {
            // mask 28: the last three arguments take their default values
            ImageManager.showImageOrDefault$default(ImageManager.Companion.getInstance(), iconView, data.getIconUrl(), 0, 0, 0, 28, null);
        }

        // The template's click view is wired to the ad's close listener, which is looked up only
        // when the click happens, so a null listener makes the click do nothing.
        View clickView = $this$apply.getClickView();
        if (clickView != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    View.OnClickListener onClickListener = data.getCloseListener();

                    if (onClickListener != null) {
                        onClickListener.onClick(it);
                    }
                }
            });
        }

        // Registration is deferred until the parent is attached, and the listener removes itself
        // so it fires only once.
        if (ViewCompat.isAttachedToWindow(parent)) {
            // The list comes from the template; for BaseNativeTemplate it is title, description,
            // call-to-action, icon, container and root, with null slots left out.
            List<? extends View> views = template.getClickableViews();
            Function1<? super List<? extends View>, Unit> registerBlock = data.getRegisterBlock();
            if (registerBlock != null) {
                registerBlock.invoke(views);
            }
        } else {
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    parent.removeOnAttachStateChangeListener(this);
                    List<View> views = template.getClickableViews();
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
        View root = $this$apply.getRoot();
        // If prepare left the root detached or under another parent, the root is taken out and
        // added to parent; areEqual also copes with a null parent. When the root is already there,
        // nothing moves.
        if (!Intrinsics.areEqual(root.getParent(), parent)) {
            ViewKt.removeFromParent(root);
            parent.addView(root);
        }
        return root;
    }
}
