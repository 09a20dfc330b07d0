/*
 * Runs a single configured ad. startLoad queues a CachedAdLoad whose status callbacks feed back
 * into updateStatus, and each update that maps to a status code reaches the consumer as an
 * AdLoadResult. startRender checks the loaded ad and the container before showing it. Closing also
 * clears the interaction listener registered under the ad's name and refreshes the loader.
 */
package com.tencent.mm.opensdk.modelbiz;

import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.log.LogHelper;
import com.vellafen.api.util.Callback2;
import com.vellafen.apiimpl.ad.helper.AdHelper;
import com.vellafen.apiimpl.ad.load.CachedAdLoad;
import com.vellafen.apiimpl.ad.view.AdContainerWrap;
import com.vellafen.apiimpl.ad.view.AdParamWrap;
import com.vellafen.apiimpl.ad.view.AdStatus;
import com.brilavan.ad.common.AdRouter;

public final class AdSession extends AbstractSession {

    private final AdItem adItem;
    private final AdConfigItem adData;
    private final Callback2<AdLoadResult<AdItem>> consumer;
    private CachedAdLoad adLoadShow;
    private final String logTag;

    public AdSession(AdItem item, AdConfigItem adData, Callback2<AdLoadResult<AdItem>> consumer) {
        // item and adData must be non-null, since both are dereferenced during construction.
        super(item.getLifecycleOwner());
        this.adItem = item;
        this.adData = adData;
        this.consumer = consumer;
        this.logTag = "AdSession[" + this.adData.getName() + "]";
    }

    @Override
    public void updateStatus(AdStatus adStatus, String msg) {
        // The base class runs first, so any render or close this status triggers has already
        // happened before the consumer is told.
        super.updateStatus(adStatus, msg);
        AdStatusCode status = adStatus.toStatus();
        // Statuses for which toStatus returns null are not passed to the consumer.
        if (status != null) {
            consumer.accept(new AdLoadResult<>(adItem, status, msg));
        }
    }

    @Override
    public void close() {
        super.close();
        AdRouter.get().setInteractionListener(adData.getName(), null);
        if (adLoadShow != null) {
            adLoadShow.refresh();
        }
    }

    @Override
    public void startLoad() {
        LogHelper.d(LogHelper.INSTANCE, logTag, "startLoad:", null, 4, null);
        AdSession session = this;
        // Each call replaces the previous loader. Its callback goes through this session's
        // updateStatus, so LOAD_SUCCESS leads to tryRender.
        adLoadShow = new CachedAdLoad(adItem, adData, (adStatus1, msg) -> forwardStatus(session, adStatus1, msg));
        adLoadShow.enqueue();
    }


    private static void forwardStatus(AdSession session, AdStatus adStatus1, String msg) {
        session.updateStatus(adStatus1, msg);
    }

    @Override
    public void startRender() throws Exception {
        LogHelper.d(LogHelper.INSTANCE, logTag, "startRender: ", null, 4, null);
        AdParamWrap adParamWrap = adLoadShow == null ? null : adLoadShow.getLoadedAd();
        if (adParamWrap == null) {
            LogHelper.d(LogHelper.INSTANCE, logTag, "startRender error: adParamWrap is null", null, 4, null);
            // Returning normally here counts as success in tryRender, which then marks the session
            // as rendered.
            return;
        }
        CachedAdLoad adLoad = adLoadShow;
        if (adLoad == null) {
            LogHelper.d(LogHelper.INSTANCE, logTag, "startRender error: adLoadShow is null", null, 4, null);
            return;
        }
        if (adLoad.isShown()) {
            // Exceptions thrown from here reach tryRender, which reports SHOW_FAILED and closes
            // the session.
            throw new Exception("startRender error: ad already show");
        }
        if (adLoad.isClosed()){
            throw new Exception("startRender error: ad already close");
        }
        AdContainerWrap adContainerWrap = getContainerRef() == null ? null : getContainerRef().get();
        if (adContainerWrap == null) {
            throw new Exception("startRender error: container is null");
        }
        // Rejects a container whose tag differs from the one canHandle set for this session.
        if (!adContainerWrap.isTag(this.toString())) {
            throw new Exception("startRender error: adContainer tag is different");
        }


        // Copies details from the loaded native ad into the item before it is shown.
        AdHelper.INSTANCE.fillAdItem(adParamWrap.getNativeAd(), adItem);

        // The loader is passed along with the container, so the show can be tied to this
        // particular load.
        adParamWrap.showAd(adData.getName(), adContainerWrap, getAdConfig(), adLoad);
        LogHelper.d(LogHelper.INSTANCE, logTag, "startRender success: ", null, 4, null);
    }

}
