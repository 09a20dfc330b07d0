/*
 * Renders one native ad item from the ad SDK for one config entry. showAd picks between rendering
 * the cached ad here and letting AdRouter open the ad in the container. On the render path,
 * loadNativeData fetches the SDK's NativeData for the item. It turns that data into a NativeAdData
 * through buildNativeView, fires the item's show calls once the parent is laid out, and installs a
 * block that later registers the clickable views. onReset also resets the item's status.
 */
package com.vellafen.apiimpl.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;

import com.vellafen.api.ad.model.NativeAdData;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.view.factory.ViewFactory;
import com.vellafen.api.log.LogHelper;
import com.vellafen.apiimpl.ad.callback.OpenCallback;
import com.vellafen.apiimpl.ad.render.AbstractRender;
import com.vellafen.apiimpl.ad.helper.AdHelper;
import com.brilavan.ad.common.AdRouter;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.nat.NativeData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;

public final class AdParamWrap extends AbstractRender {

    @NotNull
    private final AdConfigItem adData;
    @Nullable
    private final AdItem nativeAd;
    /**
     * Copied from the item's id at construction; 0 when there is no item.
     */
    private final int adIndex;


    public AdParamWrap(@NotNull AdConfigItem adData, @Nullable AdItem nativeAd) {
        super();
        Intrinsics.checkNotNullParameter(adData, "adData");
        this.adData = adData;
        this.nativeAd = nativeAd;
        this.adIndex = nativeAd == null ? 0 : nativeAd.getId();

    }

    /**
     * Default-argument constructor: when bit 2 of mask is set, nativeAd is replaced by null. For
     * example, mask 2 builds a wrapper with no item, while mask 0 keeps the item passed.
     */
    public AdParamWrap(AdConfigItem adData, AdItem nativeAd, int mask, DefaultConstructorMarker marker) {
        this(adData, (mask & 2) != 0 ? null : nativeAd);
    }

    @Nullable
    public final AdItem getNativeAd() {
        return this.nativeAd;
    }

    @Override
    public String getType() {
        return adData.getType();
    }

    public final int getAdIndex() {
        return adIndex;
    }

    /**
     * True only when an item exists and its status equals STATUS_LOADED.
     */
    public final boolean isLoaded() {
        AdItem nativeAd1 = this.nativeAd;
        return nativeAd1 == null ? false : nativeAd1.getStatus() == AdItem.STATUS_LOADED;
    }

    /**
     * Returns true whichever path is taken.
     */
    public boolean showAd(@NotNull String adName, @NotNull AdContainerWrap adContainer, @Nullable ViewFactory factory, @NotNull OpenCallback iOpenCallback) {
        Intrinsics.checkNotNullParameter(adName, "adName");
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        Intrinsics.checkNotNullParameter(iOpenCallback, "iOpenCallback");
        // Cache readiness picks the path. A ready ad is registered with the callback and rendered
        // here (in the default native view when the caller gives no factory); otherwise AdRouter
        // receives the container itself.
        boolean isNativeAd = AdHelper.INSTANCE.isCacheReady(this.adData);
        LogHelper.INSTANCE.logDebug("AdParamWrap", "showAd: isNativeAd:" + isNativeAd + " name:" + adName, null);
        if (isNativeAd) {
            AdRouter.get().setInteractionListener(adName, iOpenCallback);
            // AdViewFactory.INSTANCE.invoke() builds a fresh AdViewManager on each call and serves
            // as the default when the caller passes no factory.
            showNativeAd(adName, adContainer, factory != null ? factory : AdViewFactory.INSTANCE.invoke(), iOpenCallback);
        } else {
            AdRouter.get().open(adName, adContainer, iOpenCallback);
        }
        return true;
    }


    @Override
    public NativeAdData loadNativeData(@NotNull Context context, @NotNull String adName, @NotNull ViewGroup parent, @Nullable LifecycleOwner lifecycleOwner) throws Exception {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adName, "adName");
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdItem nativeAd1 = this.nativeAd;
        if (nativeAd1 == null) {
            throw new NullPointerException("param is null");
        }
        NativeData data = AdRouter.get().getNativeAd(nativeAd1);
        if (data == null) {
            throw new Exception("getNativeData error: data is null");
        }
        nativeAd1.setPositionName(adName);

        final NativeAdData adItem = buildNativeView(context, data, lifecycleOwner);
        // One-shot flag so selfShow() and show() run at most once, either immediately or on the first layout
        // pass.
        final Ref.BooleanRef u1 = new Ref.BooleanRef();
        u1.element = true;

        // If the parent is not laid out or has a layout pending, selfShow() and show() wait for its next
        // layout change. The listener removes itself on its first call.
        if (!ViewCompat.isLaidOut(parent) || parent.isLayoutRequested()) {
            parent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    view.removeOnLayoutChangeListener(this);
                    if (u1.element) {
                        u1.element = false;
                        nativeAd1.selfShow();
                        nativeAd1.show();
                    }
                }
            });
        } else if (u1.element) {
            u1.element = false;
            nativeAd1.selfShow();
            nativeAd1.show();
        }
        // Registration is deferred: the caller later supplies the clickable views, which are
        // registered against the parent with match-parent width and wrap-content height.
        adItem.setRegisterBlock(new Function1<List<? extends View>, Unit>() {
            public Unit invoke(List<? extends View> list) {
                Intrinsics.checkNotNullParameter(list, "list");

                data.registerView(parent, (List<View>) list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                return Unit.INSTANCE;
            }
        });

        return adItem;
    }

    private final NativeAdData buildNativeView(Context context, NativeData data,
                                               LifecycleOwner lifecycleOwner) {
        // A missing title, description or icon URL becomes an empty string, and missing button
        // text falls back to a fixed default label.
        String titleValue = data.getTitle();
        String title = titleValue == null ? "" : titleValue;
        String descValue = data.getDescription();
        String desc = descValue == null ? "" : descValue;
        String buttonNameValue = data.getButtonText();
        String buttonName = buttonNameValue == null ? "立即查看" : buttonNameValue;
        String buttonIconUrlValue = data.getIconUrl();
        String buttonIconUrl = buttonIconUrlValue == null ? "" : buttonIconUrlValue;
        String feedId = "";
        Bitmap feedIdIcon = data.getLogo();
        View mediaView = null;
        // Video ads use the SDK's own view. Every other type gets an image view built by
        // MediaViewFactory from one URL picked at random, or from an empty URL when the list is
        // null.
        if (Intrinsics.areEqual(data.getRenderType(), "video")) {
            mediaView = data.getAdView();
        } else {
            List<String> images = data.getImageUrls();
            if(images!=null){
                String picked = CollectionsKt.random(images, Random.Default);
                if (picked != null) {
                    feedId = picked;
                }
            }

            mediaView = new MediaViewFactory().create(context, feedId, 1, lifecycleOwner);

        }



        // The media view is detached from any earlier parent because Android's addView rejects a
        // child that still has a parent.
        final ViewParent parent = mediaView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mediaView);
        }

        String type = data.getRenderType();
        // Maps the render type to a media type: "video" 3, "GroupImgs" 2, "SignleImg" 1, and
        // anything else or null 4. Each hashCode match is confirmed with equals, so a string whose
        // hash collides still gets 4.
        int mediaViewType = 4;
        if (type != null) {
            switch (type.hashCode()) {
                case 112202875:
                    if (type.equals("video")) {
                        mediaViewType = 3;
                        break;
                    } else {
                        mediaViewType = 4;
                        break;
                    }
                case 520655887:
                    if (type.equals("GroupImgs") ) {
                        mediaViewType = 2;
                        break;
                    } else {
                        mediaViewType = 4;
                        break;
                    }
                case -1207745587:
                    if (type.equals("SignleImg")) {
                        mediaViewType = 1;
                        break;
                    } else {
                        mediaViewType = 4;
                        break;
                    }
                default:
                    mediaViewType = 4;
                    break;
            }
        }
        Intrinsics.checkNotNullExpressionValue(mediaView,"mediaView");

        // The image URL list is passed on exactly as the SDK returned it, which may be null.
        NativeAdData info2 = new NativeAdData(title, desc,mediaView,
                 mediaViewType, data.getImageUrls(), buttonName, buttonIconUrl, feedIdIcon, null, null, 768, null);
        return info2;
    }

    @Override
    public void onReset() {
        // The base reset runs first, then resetStatus() is called on the native ad if there is one.
        super.onReset();
        AdItem nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.resetStatus();
        }
    }
}
