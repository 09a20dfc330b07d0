/*
 * Implements the host contract by answering most queries straight from static Utils getters and
 * passing lifecycle work to the core manager singleton. init initializes the platform manager and
 * registers a result callback that writes each config update's result ordinal into the app SDK
 * state slot for its channel type, with slot indices from StatusMapper. start asks the core to
 * update the MM channel and release asks it to update the ad config, so their results are only
 * recorded once init has registered that callback. Channel readiness goes through one stored
 * callback: setCallback stores the first one and requests the buy channel, and SdkCallback later
 * hands the channel pair to it. Callers read the stored codes back through the ResultChecker
 * returned by getAdConfig.
 */
package com.vellafen.platformlib.c;

import android.app.Activity;
import android.content.Context;

import com.vellafen.platformlib.PlatformManager;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.model.ChannelType;
import com.brilavan.core.kinetic.model.CoreManager;
import com.tz.gg.appproxy.AppSdk;

import java.util.concurrent.atomic.AtomicReference;

import app.core.AppConfig;
import app.core.AppHost;
import app.core.FeatureSwitch;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlatformInfoImpl implements AppHost {
    /**
     * Built on the first getSdkConfig call by InfoFactory; every later call returns that same
     * PlatformConfig instance.
     */
    private final Lazy channelInfoLazy = LazyKt.lazy(InfoFactory.INSTANCE);
    /**
     * Holds the first callback given to setCallback; the null check in compareAndSet means only
     * that first registration starts a buy-channel request.
     */
    private final AtomicReference<AppHost.ChannelCallback> callback = new AtomicReference<>();
    /**
     * One stateless checker shared by every getAdConfig caller.
     */
    private final ResultChecker resultChecker = new ResultChecker();

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public String getSdkKey() {
        String prjid = Utils.get_prjid();
        return prjid;
    }

    @Override
    public String getAppId() {
        String appId = Utils.get_appid();
        return appId;
    }

    @Override
    public String getAppName() {
        String appName = Utils.get_appname();
        return appName;
    }

    @Override
    public String getAppVersion() {
        String appVersion = Utils.get_app_ver();
        return appVersion;
    }

    @Override
    public AppConfig getSdkConfig() {
        return channelInfo();
    }

    @Override
    public String getSdkName() {
        String channel = Utils.getChannel();
        return channel;
    }

    @Override
    public void init(Context context) {
        PlatformManager.Companion.getInstanceLazy().initialize(context);
        // Each config update result of the core sets the state counter of its type.
        coreManager().addResultCallback((type, result) ->
            AppSdk.instance.configAt(StatusMapper.typeToCode(type)).set(result.ordinal()));
    }

    @Override
    public void start() {
        coreManager().updateMmChannel();
    }

    @Override
    public void release() {
        coreManager().updateAdConfig();
    }

    @Override
    public String getChannelId() {
        // The id prefers get_c_lsn; if that throws or gives null or an empty string, it falls back
        // to get_lsn, the same value getUserId returns.
        String uin = "";
        try {
            uin = Utils.get_c_lsn();
        } catch (Exception e) {
            // ignored, falls back to get_lsn() below
        }
        if (uin != null
            && uin.length() != 0) {
            return uin;
        }
        String lsn = Utils.get_lsn();
        return lsn;
    }

    @Override
    public String getUserId() {
        String lsn = Utils.get_lsn();
        return lsn;
    }

    @Override
    public String getRegion() {
        String appKey = Utils.get_appkey();
        return appKey;
    }

    @Override
    public String getToken() {
        String oaid = Utils.get_oaid();
        return oaid;
    }

    private CoreManager coreManager() {
        CoreManager coreManager = CoreManager.getInstance();
        return coreManager;
    }

    private final PlatformConfig channelInfo() {
        return (PlatformConfig) this.channelInfoLazy.getValue();
    }

    /**
     * Delivers the core's buy-channel answer to whatever callback is stored when it fires, turning
     * null channels into empty strings; if no callback is stored, the answer is dropped.
     */
    private final class SdkCallback implements CoreManager.BuyChannelCallback {
        public SdkCallback() {
        }

        @Override
        public void onBuyChannel(String channel1, String channel2) {
            AppHost.ChannelCallback channnelCb =
                PlatformInfoImpl.this.callback.get();
            if (channnelCb != null) {
                AppHost.ChannelInfo channelInfo = new AppHost.ChannelInfo();
                String value;
                if (channel1 != null) {
                    value = channel1;
                } else {
                    value = "";
                }
                channelInfo.setChannel1(value);
                String value2;
                if (channel2 != null) {
                    value2 = channel2;
                } else {
                    value2 = "";
                }

                channelInfo.setChannel2(value2);
                channnelCb.onChannelReady(channelInfo);
            }
        }
    }

    @Override
    public void setCallback(AppHost.ChannelCallback cb) {
        // Only when no callback is stored yet is cb kept and a buy-channel request started; later
        // calls leave the first callback in place.
        if (this.callback.compareAndSet(null, cb)) {
            coreManager().requestBuyChannel(new SdkCallback());
        }
        // If both channels are already known, deliver them now: first to the stored callback when
        // it is a different object, then to cb. Example: A is registered first; a later call with
        // B while the pair is complete notifies A, then B.
        AppHost.ChannelInfo channelInfo = getChannelInfo();
        if (channelInfo.isComplete()) {
            AppHost.ChannelCallback old = this.callback.get();
            if (old != null && !old.equals(cb)) {
                old.onChannelReady(channelInfo);
            }
            cb.onChannelReady(channelInfo);
        }
    }

    @Override
    public AppHost.ChannelInfo getChannelInfo() {
        // Built fresh from Utils on each call, so it shows the current buy-channel values rather
        // than a cached copy.
        AppHost.ChannelInfo channelInfo = new AppHost.ChannelInfo();
        String buyChannel = Utils.getBuyChannel();
        channelInfo.setChannel1(buyChannel);
        String buyChannel2 = Utils.getBuyChannel2();
        channelInfo.setChannel2(buyChannel2);
        return channelInfo;
    }

    @Override
    public FeatureSwitch getAdConfig() {
        return this.resultChecker;
    }

    @Override
    public String getAdSource() {
        String id = Utils.get_fixImei();
        // A missing id is reported as an empty string rather than null.
        if (id == null) {
            return "";
        }
        return id;
    }

    /**
     * These codes match the state-slot indices init writes to: MM 0, AD 1, XYX 2, GAME 3.
     */
    @Override
    public int getMmTypeCode() {
        return StatusMapper.typeToCode(ChannelType.CTYPE_MM);
    }

    @Override
    public int getGameTypeCode() {
        return StatusMapper.typeToCode(ChannelType.CTYPE_GAME);
    }

    @Override
    public int getAdTypeCode() {
        return StatusMapper.typeToCode(ChannelType.CTYPE_AD);
    }

    @Override
    public int getXyxTypeCode() {
        return StatusMapper.typeToCode(ChannelType.CTYPE_XYX);
    }

    @Override
    public String getAndroidId() {
        return Utils.get_androidid();
    }

    /**
     * The game SDK keeps no version of its own.
     */
    @Override
    public String getSdkVersion() {
        return "";
    }

    /**
     * Kotlin lazy initializer whose single instance makes a new PlatformConfig on each invoke;
     * super(0) declares the zero-argument arity of Function0.
     */
    static final class InfoFactory extends Lambda<PlatformConfig> implements Function0<PlatformConfig> {
        public static final InfoFactory INSTANCE = new InfoFactory();

        @Override
        public final PlatformConfig invoke() {
            return new PlatformConfig();
        }

        InfoFactory() {
            super(0);
        }
    }
}
