/*
 * A singleton whose init registers an activity lifecycle callback on the app and a result listener
 * on the core manager. The listener routes each ad-channel or MM-channel result to ConfigHelper,
 * along with whether it succeeded. Results from any other channel are ignored.
 */
package com.vellafen.apiimpl.ad;

import com.brilavan.core.kinetic.model.ChannelType;
import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.core.kinetic.model.ResultCode;
import com.dn.vi.app.base.app.AppHolder;
import com.vellafen.apiimpl.ad.helper.ConfigHelper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets the ad service going once: it follows the app's activities for the foreground flag and
 * parses the core's ad and MM configs each time the core reports them.
 */
public final class AdInitHelper {

    public static final AdInitHelper INSTANCE = new AdInitHelper();

    private final AtomicBoolean started = new AtomicBoolean(false);

    private AdInitHelper() {
    }

    public final void init() {
        // compareAndSet lets exactly one caller through, even when init races on several threads.
        // Every later call returns without registering again.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        AppHolder.getApp().registerActivityLifecycleCallbacks(ApiActivityLifecycleCallback.getInstance());
        CoreManager.getCoreManager().addResultCallback((channelType, resultCode) -> {
            // Any result code other than SUCCESS still triggers a load, passing false.
            if (channelType == ChannelType.CTYPE_AD) {
                ConfigHelper.INSTANCE.loadAdConfig(resultCode == ResultCode.SUCCESS);
            } else if (channelType == ChannelType.CTYPE_MM) {
                ConfigHelper.INSTANCE.loadMMConfig(resultCode == ResultCode.SUCCESS);
            }
        });
    }
}
