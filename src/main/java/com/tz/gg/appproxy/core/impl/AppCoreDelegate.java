/*
 * Implements AppHost with fixed or looked-up answers. Ids, names and version come from the
 * manifest metadata and package info of the application held by AppHolder, while source, channel,
 * token and type codes are constants. Feature checks go to a DisabledFeatureFlags that answers
 * false to every query.
 */
package com.tz.gg.appproxy.core.impl;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import app.core.AppConfig;
import app.core.AppHost;
import app.core.FeatureSwitch;

import com.dn.vi.app.base.app.AppHolder;
import com.dn.vi.app.network.AppInfo;
import com.dn.vi.app.network.AppMetaData;

public final class AppCoreDelegate implements AppHost {
    private final DisabledFeatureFlags featureFlags = new DisabledFeatureFlags();

    @Override
    public String getAdSource() {
        return "1234567890";
    }

    @Override
    public FeatureSwitch getAdConfig() {
        return this.featureFlags;
    }

    @Override
    public AppConfig getSdkConfig() {
        // AppConfig is met by a method reference, so each use reads the channel metadata again
        // through getSdkName.
        return this::getSdkName;
    }

    @Override
    public String getAppId() {
        // Reads a manifest metadata entry with an empty-string default. getRegion and getSdkKey do
        // the same with other keys.
        return AppMetaData.INSTANCE.getMetaDataOrDefault(AppHolder.getApp(), "com.vigame.sdk.appid", "");
    }

    @Override
    public String getAppName() {
        return AppInfo.instance.getAppLabel(AppHolder.getApp()).toString();
    }

    @Override
    public String getChannelId() {
        return "1234567890";
    }

    @Override
    public AppHost.ChannelInfo getChannelInfo() {
        return new AppHost.ChannelInfo();
    }

    @Override
    public String getRegion() {
        return AppMetaData.INSTANCE.getMetaDataOrDefault(AppHolder.getApp(), "com.vigame.sdk.appkey", "");
    }

    @Override
    public String getSdkKey() {
        return AppMetaData.INSTANCE.getMetaDataOrDefault(AppHolder.getApp(), "com.vigame.sdk.prjid", "");
    }

    @Override
    public String getSdkName() {
        // Unlike the other metadata reads, this one defaults to "csj".
        return AppMetaData.INSTANCE.getMetaDataOrDefault(AppHolder.getApp(), "UMENG_CHANNEL", "csj");
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return AppInfo.instance.getVersionName(AppHolder.getApp());
    }

    @Override
    public String getUserId() {
        // Delegates to getChannelId, so the user id is the same constant.
        return getChannelId();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void onCreate(Activity parent) {
    }

    @Override
    public void onPause(Activity parent) {
    }

    @Override
    public void onResume(Activity parent) {
    }

    @Override
    public void release() {
    }

    @Override
    public void setCallback(AppHost.ChannelCallback callback) {
    }

    @Override
    public void start() {
    }

    @Override
    public int getMmTypeCode() {
        return 4;
    }

    @Override
    public int getGameTypeCode() {
        return 3;
    }

    @Override
    public int getAdTypeCode() {
        return 1;
    }

    @Override
    public int getXyxTypeCode() {
        return 2;
    }

    @Override
    public String getAndroidId() {
        String id = Settings.Secure.getString(AppHolder.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString can return null, and that case maps to an empty string.
        return id == null ? "" : id;
    }

    @Override
    public String getSdkVersion() {
        return "";
    }
}
