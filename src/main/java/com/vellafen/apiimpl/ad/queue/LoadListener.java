/*
 * LoadCallback bound to one queued request: each status passed to onStatus is also forwarded to
 * that request, and LOAD_END tells the owning AdLoadQueue the load is over.
 */
package com.vellafen.apiimpl.ad.queue;

import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.apiimpl.ad.callback.LoadCallback;
import com.vellafen.apiimpl.ad.load.CachedAdLoad;
import com.vellafen.apiimpl.ad.load.IAdLoad;
import com.vellafen.apiimpl.ad.view.AdStatus;

/**
 * 异步加载回调处理器
 */
final class LoadListener extends LoadCallback {

    final IAdLoad adLoad;
    final AdLoadQueue queue;

    LoadListener(IAdLoad adLoad, AdLoadQueue queue, AdConfigItem adData) {
        // Mask 2 selects the default timeout of 30000, so the 0 passed here is ignored.
        super(adData, 0L, 2, null);
        this.adLoad = adLoad;
        this.queue = queue;
    }

    @Override
    public void onStatus(AdStatus adStatus, String str) {
        super.onStatus(adStatus, str);
        adLoad.setAdStatus(adStatus, str);
        switch (adStatus) {
            case LOAD_END:
                // The queue may pull a cache-supplied load next only when the ad loaded and the
                // request was a CachedAdLoad.
                AdLoadQueue.finishLoad(queue, isLoaded() && adLoad instanceof CachedAdLoad);
                return;
        }
    }
}
