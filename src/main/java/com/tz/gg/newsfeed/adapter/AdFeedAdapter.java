/*
 * Binds native ad items in a multi-type feed list. Each row gets a bare full-width FrameLayout and
 * a renderer built from a template that one of three nested subclasses supplies.
 * onCreateViewHolder wraps the frame as an AdHost and builds the ViewFactory once per holder.
 * onBindViewHolder then either asks AdManager to show a new native ad into that host and stores
 * the result on the item's entity, or hands the host and renderer to the ad already stored there.
 * The status of a fresh show goes to the consumer given at construction, and the LifecycleOwner is
 * passed through to AdManager.
 */
package com.tz.gg.newsfeed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.vellafen.admodule.entity.NativeAdEntity;
import com.vellafen.admodule.render.template.NativeTemplate;
import com.vellafen.admodule.render.template.TemplateKt;
import com.vellafen.admodule.render.template.TemplateProvider;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.api.ad.host.AdHost;
import com.vellafen.api.ad.wrapper.ViewGroupExt;
import com.vellafen.api.ad.host.NativeAd;
import com.vellafen.api.view.factory.ViewFactory;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.util.Callback2;
import com.tz.gg.newsfeed.NativeAdItem;
import com.tz.gg.zz.nfs.adtemplate.ImageTextAdTemplate;
import com.tz.gg.zz.nfs.adtemplate.MediaPAdTemplate;
import com.tz.gg.zz.nfs.adtemplate.MediaVAdTemplate;

/**
 * The concrete adapters differ only in the TemplateProvider they hand to the constructor. Because
 * that constructor is private, only the classes nested here can extend this one.
 */
public abstract class AdFeedAdapter extends ItemViewBinder<NativeAdItem, AdFeedAdapter.AdViewHolder> {

    /**
     * This is asked once per created holder, and each shown provider returns a new template, so
     * holders never share a template instance.
     */
    private final TemplateProvider templateFactory;
    private final LifecycleOwner lifecycleOwner;
    private final Callback2<AdStatusCode> consumer;

    private AdFeedAdapter(TemplateProvider templateFactory, LifecycleOwner lifecycleOwner, Callback2<AdStatusCode> consumer) {
        this.templateFactory = templateFactory;
        this.lifecycleOwner = lifecycleOwner;
        this.consumer = consumer;
    }


    @Override
    public void onBindViewHolder(AdViewHolder holder, NativeAdItem item) {
        final NativeAdEntity entity = item.getAdSource();
        final NativeAd ad = entity.getNativeAd();
        // The first bind of an item sends the show request and caches the returned NativeAd on the
        // entity. Later binds of the same item reuse the cached ad instead of requesting again.
        if (ad == null) {
            entity.setNativeAd(AdManager.Companion.getInstance().showNativeAd(entity.getName(),
                    holder.getHelper(), lifecycleOwner, holder.getRender(), new Callback2<AdLoadResult<AdItem>>() {

                        @Override
                        public void accept(AdLoadResult<AdItem> it) {
                            it.getDesc();
                            // Forwards the load result's status to the consumer given to the
                            // constructor.
                            consumer.accept(it.getAdStatus());
                        }
                    }));
        } else {
            // The current holder's host and renderer are passed to the cached ad, since the holder
            // bound now may not be the one the ad was first shown in.
            ad.canHandle(holder.getHelper(), holder.getRender());
        }
    }


    @Override
    public AdViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        // View-state saving is turned off for this frame, and each frame gets a freshly generated
        // id so ids differ between rows.
        layout.setSaveEnabled(false);
        layout.setId(View.generateViewId());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layout.setLayoutParams(lp);
        AdViewHolder holder = new AdViewHolder(layout);
        // The renderer is built here, once per holder, from the new template the provider returns.
        holder.setRender(TemplateKt.toRender(templateFactory.getTemplate()));
        return holder;
    }

    /**
     * Holds the row's frame as a container and the AdHost wrapped around it. The renderer is
     * assigned after construction by onCreateViewHolder, so it is null until then.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        private final ViewGroup container;
        private final AdHost helper;
        public ViewFactory render;

        public AdViewHolder(View itemView) {
            super(itemView);

            container = (ViewGroup) itemView;
            helper = ViewGroupExt.toHost(container);
        }

        public final AdHost getHelper() {
            return helper;
        }

        public final ViewFactory getRender() {
            return render;
        }

        public final void setRender(ViewFactory render) {
            this.render = render;
        }
    }

    /**
     * AdTemplateSelector maps type values to this class and its two siblings. Each subclass fixes
     * which layout template its rows render with.
     */
    public static final class ImageTextFeedAdapter extends AdFeedAdapter {
        public ImageTextFeedAdapter(LifecycleOwner lifecycleOwner, Callback2<AdStatusCode> consumer) {

            super(new TemplateProvider() {
                @Override
                public NativeTemplate getTemplate() {
                    return new ImageTextAdTemplate();
                }
            }, lifecycleOwner, consumer);
        }
    }

    public static final class MediaVFeedAdapter extends AdFeedAdapter {
        public MediaVFeedAdapter(LifecycleOwner lifecycleOwner, Callback2<AdStatusCode> consumer) {
            super(new TemplateProvider() {
                @Override
                public NativeTemplate getTemplate() {
                    return new MediaVAdTemplate();
                }
            }, lifecycleOwner, consumer);
        }
    }

    public static final class MediaPFeedAdapter extends AdFeedAdapter {
        public MediaPFeedAdapter(LifecycleOwner lifecycleOwner, Callback2<AdStatusCode> consumer) {
            super(new TemplateProvider() {
                @Override
                public NativeTemplate getTemplate() {
                    return new MediaPAdTemplate();
                }
            }, lifecycleOwner, consumer);
        }
    }
}
