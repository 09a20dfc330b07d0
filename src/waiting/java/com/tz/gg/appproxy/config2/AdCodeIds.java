package com.tz.gg.appproxy.config2;

import com.google.gson.a.c;

/**
 * the ad code ids.
 */
final public class AdCodeIds {

    @c("interstitialCodeId")
    private String interstitialCodeId = "";
    @c("preAdCodeId")
    private String preAdCodeId = "";
    @c("excitingAdCodeId")
    private String excitingAdCodeId = "";
    @c("bannerCodeId")
    private String bannerCodeId = "";
    @c("minAdCodeId")
    private String minAdCodeId = "";
    @c("sdkAppid")
    private String sdkAppId = "";

}
