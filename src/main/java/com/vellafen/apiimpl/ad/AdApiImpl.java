/*
 * Routed provider that checks ad requests against the current AdConfig before handing them on.
 * Each request method looks the name up with findAd(name, 0). When the config or the entry is
 * missing it logs an error, and loadAd and showAd also pass an ERROR result to the consumer at
 * once. loadAd queues a cache load on the shared AllAdLoadQueue, showByName only asks
 * AdCacheManager whether the entry is cached, and showAd builds an AdSession that is returned only
 * when it accepts the given host. init hands SDK setup to AdInitHelper, and setDebug has effect
 * only after the SDK reports itself inited.
 */
package com.vellafen.apiimpl.ad;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.vellafen.api.adcore.AdApi;
import com.vellafen.api.adcore.AdConfigManager;
import com.vellafen.api.ad.host.AdHost;
import com.vellafen.api.ad.host.NativeAd;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdConfig;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.log.LogHelper;
import com.vellafen.api.util.Callback2;
import com.vellafen.apiimpl.ad.cache.AdCacheManager;
import com.vellafen.apiimpl.ad.cache.CacheAdLoad;
import com.vellafen.apiimpl.ad.queue.AllAdLoadQueue;
import com.tencent.mm.opensdk.modelbiz.AbstractSession;
import com.tencent.mm.opensdk.modelbiz.AdSession;
import com.brilavan.core.kinetic.model.SdkDispatcher;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.jni.ADNative;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/ad_biz/api")
public final class AdApiImpl implements AdApi, IProvider {
    @Override
    public void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdInitHelper.INSTANCE.init();
    }

    @Override
    public boolean setDebug(boolean debug) {
        // The debug flag is pushed to both ADNative and Utils only when the SDK is inited. Otherwise
        // nothing changes and false is returned.
        if (SdkDispatcher.isInited()) {
            ADNative.setDebug(debug ? 1 : 0);
            Utils.setDB(debug ? 1 : 0);
            return true;
        }
        return false;
    }

    @Override
    public boolean loadAd(@NotNull String adName, @NotNull Callback2<AdLoadResult<AdItem>> consumer) {
        Intrinsics.checkNotNullParameter(adName, "name");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        boolean z = false;
        // Request item built from the name with fixed defaults for every other field; this same
        // item is echoed back in every error result.
        AdItem param = new AdItem(adName,null, null,0L,  0,30, null);
        AdConfig config = AdConfigManager.getInstance().getAdConfig();
        if (config == null) {
            LogHelper.INSTANCE.logError("AdImpl", "loadAd error: adConfig is null", null);
            consumer.accept(new AdLoadResult<AdItem>(param, AdStatusCode.ERROR, "adConfig is null"));
        } else {
            AdConfigItem adData = config.findAd(adName, 0);
            if (adData == null) {
                LogHelper.INSTANCE.logError("AdImpl", "loadAd error: adName[" + adName + "] not exists", null);
                consumer.accept(new AdLoadResult<AdItem>(param, AdStatusCode.ERROR, "adName[" + adName + "] not exists"));
            } else {
                // The config entry, the request item and the consumer travel together into the
                // shared queue; nothing here waits for the load.
                AllAdLoadQueue.Companion.getInstance().enqueueBack(new CacheAdLoad(adData, param, consumer));
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean showByName(@NotNull String adName) {
        Intrinsics.checkNotNullParameter(adName, "name");
        boolean z = false;
        AdConfig config = AdConfigManager.getInstance().getAdConfig();
        if (config == null) {
            LogHelper.INSTANCE.logError("AdImpl", "hasCacheAd error: adConfig is null", null);
        } else {
            AdConfigItem data = config.findAd(adName, 0);
            if (data == null) {
                LogHelper.INSTANCE.logError("AdImpl", "hasCacheAd error: adData is null", null);
            } else {
                z = AdCacheManager.Companion.getInstance().isCache(data);
            }
        }
        return z;
    }

    @Nullable
    @Override
    public NativeAd showAd(@NotNull AdItem param, @NotNull AdHost iAdContainer, @NotNull Callback2<AdLoadResult<AdItem>> consumer) {
        Intrinsics.checkNotNullParameter(param, "item");
        Intrinsics.checkNotNullParameter(iAdContainer, "iAdContainer");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        AdConfig config = AdConfigManager.getInstance().getAdConfig();
        if (config == null) {
            LogHelper.INSTANCE.logError("AdImpl", "showAd error: adConfig is null", null);
            consumer.accept(new AdLoadResult<AdItem>(param, AdStatusCode.ERROR, "adConfig is null"));
        } else {
            AdConfigItem adData = config.findAd(param.getName(),0);
            if (adData == null) {
                LogHelper.INSTANCE.logError("AdImpl", "showAd error: adName[" + param.getName() + "] not exists", null);
                consumer.accept(new AdLoadResult<AdItem>(param, AdStatusCode.ERROR, "adName[" + param.getName() + "] not exists"));
            } else {
                // A timeout of zero or less counts as unset and is overwritten on the caller's
                // item with the configured timeout for the entry's type; a positive value is kept.
                if (param.getTimeout() <= 0) {
                    param.setTimeout(AdConfigManager.getInstance().getTimeout(adData.getType()));
                }
                AbstractSession s = new AdSession(param, adData, consumer);
                // canHandle gets the host and the item's render setting; a false result falls
                // through to the error report below.
                if (s.canHandle(iAdContainer,param.getRender())) {
                    return s;
                }

                LogHelper.INSTANCE.logError("AdImpl", "showAd error: adName[" + param.getName() + "] add error", null);
                consumer.accept(new AdLoadResult<AdItem>(param, AdStatusCode.ERROR, "adName[" + param.getName() + "] add error"));

            }
        }
        return null;
    }
}
