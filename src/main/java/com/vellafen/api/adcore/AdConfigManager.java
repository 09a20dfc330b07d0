/*
 * Holds process-wide ad configuration as a lazily created singleton. Loaded AdConfig and MMConfig
 * data are kept in LiveData so observers see updates; their getters unwrap the current
 * LiveDataResponse or return null when nothing has been posted yet. Registries of global result
 * consumers, config-item callbacks, ad type names and per-type timeouts are filled through chained
 * methods that each return this. AdManager reads the consumer list and passes every showAd result
 * to each registered consumer.
 */
package com.vellafen.api.adcore;

import androidx.lifecycle.MutableLiveData;

import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.MMConfig;
import com.vellafen.api.ad.model.config.AdConfig;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.log.LogManager;
import com.vellafen.api.util.Callback2;
import com.vellafen.api.util.LiveDataResponse;
import com.vellafen.api.util.Transformer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AdConfigManager {

    public static final Companion Companion = new Companion(null);

    /**
     * Created on first access through AdConfigFactory; Companion.getInstance reads it.
     */
    private static final Lazy<AdConfigManager> instanceLazy =
            LazyKt.lazy(AdConfigFactory.INSTANCE);

    private final MutableLiveData<LiveDataResponse<AdConfig>> adLiveData = new MutableLiveData<>();

    private final MutableLiveData<LiveDataResponse<MMConfig>> nativeAdLiveData = new MutableLiveData<>();
    /**
     * Like the other lists, its getter returns this list itself, so changes made by callers are
     * seen here.
     */
    private final List<String> typeList = new ArrayList<>();
    private final List<String> typesToLoad = new ArrayList<>();
    private final List<String> bannerTypes = new ArrayList<>();
    private final Map<String, Long> timeouts = new LinkedHashMap<>();
    /**
     * getConsumers returns this list itself, so consumers added after a show has begun are still
     * reached when AdManager notifies.
     */
    private List<Callback2<AdLoadResult<AdItem>>> consumers = new ArrayList<>();
    private List<Transformer<AdConfigItem, Boolean>> callbacks = new ArrayList<>();
    private boolean enabled;
    private boolean ready;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * The loaded ad config, as getAdApi.
     */
    public final AdConfig getAdConfig() {
        return getAdApi();
    }

    public final AdConfigManager setReady(boolean ready) {
        this.ready = ready;
        return this;
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public final AdConfigManager addConsumer(Callback2<AdLoadResult<AdItem>> consumer) {
        consumers.add(consumer);
        return this;
    }

    public final AdConfigManager addCallback(Transformer<AdConfigItem, Boolean> callback) {
        callbacks.add(callback);
        return this;
    }

    public final AdConfigManager addType(String type) {
        typesToLoad.add(type);
        return this;
    }

    public final List<Callback2<AdLoadResult<AdItem>>> getConsumers() {
        return consumers;
    }

    public final AdConfig getAdApi() {
        LiveDataResponse<AdConfig> response = adLiveData.getValue();
        return response == null ? null : response.getData();
    }


    public final MutableLiveData<LiveDataResponse<AdConfig>> getAdLiveData() {
        return adLiveData;
    }

    public final AdConfigItem getAdItem(String name) {
        AdConfig config = getAdApi();
        // Looks up the named entry with 0 as findAd's second argument; gives null when no config
        // is loaded.
        return config == null ? null : config.findAd(name, 0);
    }

    public final List<Transformer<AdConfigItem, Boolean>> getCallbacks() {
        return callbacks;
    }

    public final List<String> getTypeList() {
        return typeList;
    }

    public final List<String> getBannerTypes() {
        return bannerTypes;
    }

    public final List<String> getTypesToLoad() {
        return typesToLoad;
    }

    public final MMConfig getNativeAd() {
        LiveDataResponse<MMConfig> response = nativeAdLiveData.getValue();
        return response == null ? null : response.getData();
    }

    public final MutableLiveData<LiveDataResponse<MMConfig>> getNativeAdLiveData() {
        return nativeAdLiveData;
    }

    /**
     * Falls back to 5000 when no timeout was put for the type. For example, after
     * putTimeout("banner", 3000), getTimeout("banner") is 3000, while a never-set "splash" gives
     * 5000.
     */
    public final long getTimeout(String type) {
        Long timeout = timeouts.get(type);
        if (timeout == null) {
            return 5000;
        }
        return timeout;
    }

    public final boolean isReady() {
        return ready;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final AdConfigManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final AdConfigManager setDebug(boolean debug) {
        // Debug mode is not stored here; it is forwarded to AdManager, which passes it to the ad
        // backend.
        AdManager.Companion.getInstance().setDebug(debug);
        return this;
    }

    /**
     * 设置广告日志是否开启
     */
    public final AdConfigManager setLogEnabled(boolean enable) {
        LogManager.Companion.getInstance().setEnabled(enable);
        return this;
    }

    public final AdConfigManager putTimeout(String type, long timeout) {
        // Putting the same type again replaces its earlier timeout.
        timeouts.put(type, timeout);
        return this;
    }

    /**
     * Constructor for the lazy factory; the marker is ignored and the private constructor runs.
     */
    public AdConfigManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {

        static {
            // Registers a reflective property reference for the Companion's INSTANCE property when
            // the Companion class is initialized.
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "INSTANCE", "getINSTANCE()Lcom/vellafen/api/biz/ad/AdConfigManager;"));
        }

        private Companion() {
        }

        private final AdConfigManager lazyInstance() {
            // Kotlin's lazy builds the instance on the first call and returns that same instance
            // afterwards.
            return (AdConfigManager) getInstanceLazy().getValue();
        }

        public final AdConfigManager getInstance() {
            return lazyInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
