/*
 * Holds one ad SDK's settings read from JSON, with each field named by @SerializedName except
 * sideKey and tabKey, which carry @ConfigKey. Every field starts as an empty string, and sdkType
 * is the only one with a setter.
 */
package com.tz.gg.appproxy.config2;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

final public class AdConfig {

    @SerializedName("sdkType")
    private String sdkType = "";
    @SerializedName("appid")
    private String appId = "";
    @SerializedName("code")
    private String code = "";

    // sdk stuff
    @SerializedName("appkey")
    private String appKey = "";
    @SerializedName("list_msg")
    private String listMsg = "";

    @ConfigKey("s1")
    private String sideKey = "";
    @ConfigKey("t1")
    private String tabKey = "";

    @SerializedName("video_back")
    private String videoBack = "";

    @SerializedName("video_base")
    private String videoBase = "";

    @SerializedName("related_msg")
    private String relatedMsg = "";


    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCode() {
        return code;
    }

    public String getListMsg() {
        return listMsg;
    }

    public String getTabKey() {
        return tabKey;
    }

    public String getSideKey() {
        return sideKey;
    }

    public String getRelatedMsg() {
        return relatedMsg;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getVideoBack() {
        return videoBack;
    }

    public String getVideoBase() {
        return videoBase;
    }
   /**
    * Exact, case-sensitive match, so "Baidu" gives false; TextUtils.equals also gives false rather
    * than throwing when sdkType is null.
    */
   public boolean isBaidu() {
        return TextUtils.equals(sdkType, "baidu");
    }

    public boolean isTt(){
        return TextUtils.equals(sdkType, "tt");
    }

    /**
     * Replaces the SDK type read from JSON, which changes what isBaidu and isTt report.
     */
    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }
}
