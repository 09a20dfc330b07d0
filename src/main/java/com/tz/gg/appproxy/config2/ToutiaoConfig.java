/*
 * Wraps an AdConfig and exposes its values under other names, with each getter returning an empty
 * string instead of null. The mapping does not follow the names: for example, getNativeFeedId
 * reads getSideKey and getRewardId reads getRelatedMsg.
 */
package com.tz.gg.appproxy.config2;

public final class ToutiaoConfig {
    /**
     * Each getter reads this object anew, so no value is cached here.
     */
    private final AdConfig raw;

    public ToutiaoConfig(AdConfig raw) {
        this.raw = raw;
    }

    public final String getNativeFeedId() {
        String relatedMsg = this.raw.getSideKey();
        return relatedMsg != null ? relatedMsg : "";
    }

    public final String getNativeLoadId() {
        String videoBack = this.raw.getListMsg();
        return videoBack != null ? videoBack : "";
    }

    public final String getNativeSplashId() {
        String splashSide = this.raw.getTabKey();
        return splashSide != null ? splashSide : "";
    }

    public final String getRewardId() {
        String videoList = this.raw.getRelatedMsg();
        return videoList != null ? videoList : "";
    }

    public final String getVideoFullId() {
        String codeSideKey = this.raw.getVideoBack();
        return codeSideKey != null ? codeSideKey : "";
    }

    public final String getVideoStreamId() {
        String splashRelated = this.raw.getVideoBase();
        return splashRelated != null ? splashRelated : "";
    }

    /**
     * Here the names do match. The two getters below read getCode for the partner id and getAppKey
     * for the secret key.
     */
    public final String getAppId() {
        String tabKey = this.raw.getAppId();
        return tabKey != null ? tabKey : "";
    }

    public final String getPartnerId() {
        String videoSide = this.raw.getCode();
        return videoSide != null ? videoSide : "";
    }

    public final String getSecretKey() {
        String bannerFeed = this.raw.getAppKey();
        return bannerFeed != null ? bannerFeed : "";
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so null values show as empty after their labels.
        return "Toutiao(appid:" + getAppId() + ", part:" + getPartnerId() + ", sec:" + getSecretKey() + ", nl:" + getNativeLoadId() + ",nf:" + getNativeFeedId() + ",ns:" + getNativeSplashId() + ",vf:" + getVideoFullId() + ",vs:" + getVideoStreamId() + ",re:" + getRewardId() + ")";
    }
}
