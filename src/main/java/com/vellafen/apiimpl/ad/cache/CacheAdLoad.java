/*
 * An ad load used only for caching. It wraps one configured item and an AdItem, logs every status
 * change, and reacts through BaseAdLoad's refresh and timer. Status results go to an optional
 * callback; AdCacheManager builds these loads through the mask constructor with no callback.
 */
package com.vellafen.apiimpl.ad.cache;

import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.log.LogHelper;
import com.vellafen.api.util.Callback2;
import com.vellafen.apiimpl.ad.load.BaseAdLoad;
import com.vellafen.apiimpl.ad.view.AdStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 缓存加载
 */
public final class CacheAdLoad extends BaseAdLoad {
    /**
     * Built from the item name: an item named x gives AdCacheLoad[x].
     */
    private final String logTag;
    private final Callback2<AdLoadResult<AdItem>> callback;
    private final AdItem adItem;

    private final AdConfigItem adData;

    // 默认参数构造：mask 第 3 位表示 callback 取默认值 null
    public CacheAdLoad(AdConfigItem data,
            AdItem adItem,
            Callback2 callback,
            int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 4 drops any passed callback, while mask 0 keeps the callback that was
        // passed.
        this(data, adItem, (mask & 4) != 0 ? null : callback);
    }

    @Override
    public AdConfigItem getData() {
        return adData;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void onStatus(AdStatus adStatus, String desc) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        Intrinsics.checkNotNullParameter(desc, "desc");
        LogHelper.logDefault(LogHelper.INSTANCE,
                logTag,
                "callback: adStatus:" + adStatus + " desc:" + desc, null, 4, null);
        // End, error, close, show-failed and load-failed all call refresh. Load start arms a 60000
        // ms (60 s) timer, and other statuses do nothing here.
        switch (adStatus) {
            case LOAD_END:
            case ERROR:
            case CLOSE:
            case SHOW_FAILED:
            case LOAD_FAILED:
                refresh();
                break;
            case LOAD_START:
                startTimer(60000L);
                break;
            default:
                break;
        }
        AdStatusCode statusCode = adStatus.toStatus();
        // A result goes out only for a status that maps to a code, and only when a callback was
        // given.
        if (statusCode != null && callback != null) {
            callback.accept(new AdLoadResult<>(adItem, statusCode, desc));
        }
    }


    public CacheAdLoad(AdConfigItem data,
            AdItem adItem,
            Callback2<AdLoadResult<AdItem>> callback) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        // adData has to be set before logTag, since the tag reads the name through getData().
        this.adData = data;
        this.adItem = adItem;
        this.callback = callback;
        logTag = "AdCacheLoad[" + getData().getName() + ']';
    }
}
