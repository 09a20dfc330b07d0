/*
 * Binds native-ad list items in a MultiType RecyclerView list. On its first bind, each
 * NativeAdEntity caches the NativeAd it gets from AdManager. A later bind into a recycled holder
 * reuses that ad and asks it to take over the new holder's container and view helper, instead of
 * requesting a new one. Load status codes from AdManager are forwarded to the consumer given at
 * construction.
 */
package com.vellafen.admodule.ui.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.vellafen.admodule.R;
import com.vellafen.admodule.entity.NativeAdEntity;
import com.vellafen.api.adcore.AdManager;
import com.vellafen.api.ad.host.NativeAd;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.ad.wrapper.ViewGroupExt;
import com.vellafen.api.ad.wrapper.ViewGroupHost;
import com.vellafen.api.util.Callback2;
import com.vellafen.apiimpl.ad.view.AdViewManager;

public final class NativeAdAdapter extends ItemViewBinder<NativeAdEntity, NativeAdAdapter.NativeAdViewHolder> {

    private final LifecycleOwner lifecycleOwner;

    /**
     * Receives the AdStatusCode of every result reported for ads this adapter requests.
     */
    private final Callback2<AdStatusCode> consumer;

    public NativeAdAdapter(LifecycleOwner lifecycleOwner, Callback2<AdStatusCode> consumer) {
        this.lifecycleOwner = lifecycleOwner;
        this.consumer = consumer;
    }

    @Override
    public void onBindViewHolder(NativeAdViewHolder holder,
                                 NativeAdEntity item) {
        NativeAd nativeAd = item.getNativeAd();
        // With no cached ad, one is requested for this holder. If showNativeAd returns null, as
        // AdManager does when no backend is found, the entity stays empty and the next bind tries
        // again.
        if (nativeAd == null) {
            NativeAd ad = AdManager.Companion
                    .getInstance()
                    .showNativeAd(
                            item.getName(),
                            holder.getAdContainer(),
                            lifecycleOwner,
                            holder.getHelper(),
                            new Callback2<AdLoadResult<AdItem>>() {
                                @Override
                                public final void accept(AdLoadResult<AdItem> it) {
                                    it.getDesc();
                                    consumer.accept(it.getAdStatus());
                                }
                            });
            item.setNativeAd(ad);
        } else {
            // The ad was already shown once, so hand it the current holder's container and helper,
            // which may differ from the holder it was first shown in.
            nativeAd.canHandle(
                    holder.getAdContainer(),
                    holder.getHelper());
        }
    }

    @Override
    public NativeAdViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                 ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = inflater.inflate(R.layout.ad_item_native_ad, parent, false);
        return new NativeAdViewHolder(view);
    }

    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout adLayout;
        private final ViewGroupHost adContainer;
        /**
         * Each holder owns its own AdViewManager, which is passed to AdManager as the ad's view
         * factory.
         */
        private final AdViewManager helper = new AdViewManager();

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.item_ad_layout);
            this.adLayout = (FrameLayout) findViewById;
            adContainer = ViewGroupExt.toHost(adLayout);
        }

        public final ViewGroupHost getAdContainer() {
            return adContainer;
        }

        public final AdViewManager getHelper() {
            return helper;
        }
    }
}
