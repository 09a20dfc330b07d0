/*
 * Ties the material to its item when it is built: the item goes into AdInfo, where the banner view
 * reads it to report the open.
 */
package com.brilavan.ad.nat;

import android.content.Context;

import com.brilavan.ad.common.AdItem;

/**
 * Native material loaded for an ad item.
 */
public class NativeBannerAd extends NativeData {

    public NativeBannerAd(Context context, AdItem item) {
        getAdInfo().setAdItem(item);
    }
}
