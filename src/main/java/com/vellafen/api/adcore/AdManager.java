/*
 * Fronts the ad backend as a lazily created singleton that itself implements AdApi. The backend is
 * an AdApi looked up through ARouter at a fixed path. Each AdApi method fetches it with getValue2
 * and, when it is null, logs or reports an ERROR result instead of delegating. showAd wraps the
 * caller's callback so each backend result goes first to that callback and then to every consumer
 * registered on AdConfigManager. The convenience methods build an AdItem from a name, an optional
 * lifecycle owner and an optional view factory, then go through showAd.
 */
package com.vellafen.api.adcore;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.api.ad.host.AdHost;
import com.vellafen.api.ad.host.NativeAd;
import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.view.factory.ViewFactory;
import com.vellafen.api.ad.wrapper.ViewGroupHost;
import com.vellafen.api.log.LogHelper;
import com.vellafen.api.lazy.LazyValue;
import com.vellafen.api.util.Callback2;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AdManager extends LazyValue<AdApi>
        implements AdApi {

    public static final Companion Companion = new Companion(null);

    private static final Lazy<AdManager> instanceLazy
            = LazyKt.lazy(AdManagerFactory.INSTANCE);

    private AdManager() {
    }

    @Override
    public AdApi create() {
        // Resolves the service registered under this route. A null result, or a service that is
        // not an AdApi, gives null, which the methods below treat as no backend.
        Object service = ARouter.getInstance().build("/ad_biz/api").navigation();
        if (service instanceof AdApi) {
            return (AdApi) service;
        }
        return null;
    }

    @Override
    public boolean loadAd(String name,
                          Callback2<AdLoadResult<AdItem>> consumer) {
        AdApi api = getValue2();
        if (api == null) {
            // Reports failure through the callback as well as the return value, using an AdItem
            // built from the name alone.
            consumer.accept(new AdLoadResult<>(
                    new AdItem(name, null, null,
                            0, 0, 30, null),
                    AdStatusCode.ERROR,
                    "接口未实现"));
            return false;
        }
        return api.loadAd(name, consumer);
    }

    @Override
    public NativeAd showAd(
            AdItem item,
            AdHost iAdContainer,
            Callback2<AdLoadResult<AdItem>> consumer) {
        NativeAd host;
        LogHelper.d(LogHelper.INSTANCE, "AdManager", "showAd: item:" + item, null,
                4, null);
        AdApi api = getValue2();
        // Without a backend, only the given consumer hears the ERROR result; the global consumers
        // are not called and null is returned.
        if (api == null) {
            consumer.accept(
                    new AdLoadResult<>(
                            item,
                            AdStatusCode.ERROR,
                            "接口未实现"));
            host = null;
        } else {
            // Wrapping the callback routes each result through notify, fanning it out to the
            // global consumers.
            host = api.showAd(item, iAdContainer,
                    (result) -> notify(consumer, result));
        }
        return host;
    }

    /**
     * Serves as loadAdByName's callback, so those load results are only logged.
     */
    private static final void logLoadResult(AdLoadResult<AdItem> adResult) {
        LogHelper.d(LogHelper.INSTANCE, "AdManager", "loadAd adResult:" + adResult, null, 4, null);
    }

    // Passes the result to the given consumer, then to every globally registered consumer
    private static final void notify(
            Callback2<AdLoadResult<AdItem>> consumer,
            AdLoadResult<AdItem> adResult) {
        consumer.accept(adResult);
        // The list is read at each call, so consumers registered after showAd began still receive
        // later results, in registration order.
        Iterator<Callback2<AdLoadResult<AdItem>>> iterator = AdConfigManager.Companion.getInstance().getConsumers().iterator();
        while (iterator.hasNext()) {
            iterator.next().accept(adResult);
        }
    }

    /**
     * @param name item name
     */
    public final boolean loadAdByName(String name) {
        LogHelper.d(LogHelper.INSTANCE, "AdManager", "loadAd: name:" + name, null, 4, null);
        // Unlike showAd, loadAd does not fan results out to the global consumers.
        return loadAd(name,
                (adResult) -> logLoadResult(adResult));
    }

    @Override
    public boolean showByName(String name) {
        AdApi api = getValue2();
        if (api == null) {
            LogHelper.d(LogHelper.INSTANCE, "AdManager", "showXyx error: api is null", null, 4, null);
            return false;
        }
        return api.showByName(name);
    }

    @Override
    public boolean setDebug(boolean debug) {
        AdApi api = getValue2();
        if (api == null) {
            LogHelper.d(LogHelper.INSTANCE, "AdManager", "setDebug error: api is null", null, 4, null);
            return false;
        }
        return api.setDebug(debug);
    }

    /**
     * Wraps a plain ViewGroup in a ViewGroupHost before showing.
     */
    public final NativeAd showAdInView(String name, ViewGroup container, LifecycleOwner lifecycleOwner,
                                       Callback2<AdLoadResult<AdItem>> consumer) {
        // The container is wrapped in a new ViewGroupHost on every call.
        return showAd(
                new AdItem(name, lifecycleOwner, null, 0, 0, 28, null),
                new ViewGroupHost(container), consumer);
    }

    public final NativeAd showNativeAd(String name, AdHost iAdContainer,
                                       LifecycleOwner lifecycleOwner, ViewFactory iNativeRender, Callback2<AdLoadResult<AdItem>> consumer) {
        // Passes the view factory into the AdItem, as NativeAdAdapter does with its holder's
        // AdViewManager.
        return showAd(new AdItem(name, lifecycleOwner, iNativeRender, 0, 0, 24, null), iAdContainer, consumer);
    }

    public final NativeAd showAdInContainer(String name,
                                            AdHost iAdContainer, LifecycleOwner lifecycleOwner,
                                            Callback2<AdLoadResult<AdItem>> consumer) {
        return showAd(new AdItem(name, lifecycleOwner, null, 0, 0, 28, null),
                iAdContainer, consumer);
    }

    public final NativeAd showAdSimple(String name, AdHost iAdContainer, Callback2<AdLoadResult<AdItem>> consumer) {
        // No lifecycle owner or view factory is attached to this item.
        return showAd(new AdItem(name, null, null, 0, 0, 30, null), iAdContainer, consumer);
    }

    /**
     * Constructor used by AdManagerFactory; the marker is ignored.
     */
    public AdManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {

        static {
            // Registers a reflective property reference for the Companion's INSTANCE property when
            // the Companion class loads.
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                    "INSTANCE",
                    "getINSTANCE()Lcom/vellafen/api/biz/ad/AdManager;"));
        }

        private Companion() {
        }

        private final AdManager lazyInstance() {
            // Kotlin's lazy runs AdManagerFactory on the first call and returns the same AdManager
            // afterwards.
            return (AdManager) getInstanceLazy().getValue();
        }

        public final AdManager getInstance() {
            return lazyInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }
}
