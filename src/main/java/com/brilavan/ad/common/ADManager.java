/*
 * Lifecycle calls record the application and the activity, then pass on to NativeAdCache's
 * manager. Load and readiness questions go to ADManagerNative, and openAD turns the native cache
 * string into an AdItem for the engine. Engine callbacks about an item come back through
 * changeStatus, the on* methods, openSuccess and openFail. Each of these tells AdRouter first and
 * then the game's ADParamCallback, if one is set. changeStatus fills positionItems, and closeAD
 * uses that map to find the item to close.
 */
package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.kinetic.jni.ADNative;

import java.util.HashMap;

/**
 * The ad module's entry that SdkDispatcher drives, and the hub between the ad engine
 * (NativeAdCache and the items' callbacks), the position listeners (AdRouter, ADParamCallback) and
 * the native core (ADManagerNative, which picks the sources and ids). It follows the app and the
 * current activity, where ads open.
 */
public class ADManager extends SingletonBase {

    /**
     * The game's view of its ads: clicks, open results, status changes and rewards.
     */
    public interface ADParamCallback {
        void onClicked(AdItem item);

        void onOpenResult(AdItem item, AdResultCode result, AdError error);

        void onStatusChanged(AdItem item, int status);

        void onReward(AdItem item);
    }

    private Application application;
    /**
     * Create and resume replace it, but pause does not clear it, so it keeps the last activity
     * even while that activity is paused.
     */
    private Activity activity;
    /**
     * May stay null; every callback path checks it before calling it.
     */
    private ADParamCallback paramCallback;
    /**
     * The latest item of each position, as its status changes reach here.
     */
    private final HashMap<String, AdItem> positionItems = new HashMap<>();

    /**
     * Casts the instance that SingletonBase returns for ADManager.class.
     */
    public static ADManager getInstance() {
        return (ADManager) getInstance(ADManager.class);
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
        NativeAdCache.getManager().applicationAttachBaseContext(app, base);
    }

    public void applicationOnCreate(Application app) {
        application = app;
        NativeAdCache.getManager().applicationOnCreate(app);
    }

    public void init() {
        Logger2.debug("ad-manager", "init");
    }

    public void activityOnCreate(Activity a) {
        activity = a;
        NativeAdCache.getManager().activityOnCreate(a);
    }

    public void activityOnPause(Activity a) {
        NativeAdCache.getManager().activityOnPause(a);
    }

    public void activityOnResume(Activity a) {
        activity = a;
        NativeAdCache.getManager().activityOnResume(a);
    }

    /**
     * The activity ads open in: the one last created or resumed.
     */
    public Activity getActivity() {
        return activity;
    }

    public void setADParamCallback(ADParamCallback callback) {
        paramCallback = callback;
    }

    /**
     * Asks the native core to load the position: the item's id, or a negative code (-1 no such
     * position, -2 loading, -4 no source id, -5 no placement for it).
     */
    public int loadAD(String position) {
        return ADManagerNative.loadAD(position);
    }

    public boolean isADReady(String position) {
        return ADManagerNative.isAdReady(position);
    }

    public boolean openAD(String position, int width, int height, int x, int y) {
        return openAD(position, width, height, x, y, null);
    }

    /**
     * Opens the position's loaded item at the given size and place; a null host puts the ad in the
     * current activity's containers.
     */
    public boolean openAD(String position, int width, int height, int x, int y, AdViewHost host) {
        // The last argument is passed as 0. The engine parses the returned string into key-value
        // params.
        String cache = ADNative.getADCache(position, width, height, x, y, 0);
        HashMap<String, String> params = NativeAdCache.getManager().parseParams(cache);
        // Without an "id" the position has nothing to open, so the engine is never called and the
        // method returns false.
        if (!params.containsKey("id")) {
            return false;
        }
        return NativeAdCache.getManager().openAdWithCallback(new AdItem(params), host);
    }

    /**
     * Looks the item up from the latest status change for the position; a position that never
     * changed status is ignored.
     */
    public void closeAD(String position) {
        AdItem item = positionItems.get(position);
        if (item != null) {
            NativeAdCache.getManager().closeAdParam(item);
        }
    }

    public void changeStatus(AdItem item) {
        // Overwrites any earlier item for the position, so closeAD always reaches the newest one.
        positionItems.put(item.getPositionName(), item);
        if (item.getStatus() == AdItem.STATUS_LOADED) {
            // the load listener's onShown is its "loaded"
            AdRouter.get().notifyShown(item);
        }
        // Example: a STATUS_LOAD_FAILED item skips notifyShown above but still ends the load here;
        // a STATUS_LOADED item gets both calls, notifyShown first.
        if (item.getStatus() == AdItem.STATUS_LOADED || item.getStatus() == AdItem.STATUS_LOAD_FAILED) {
            AdRouter.get().notifyLoadEnd(item.getPositionName());
        }
        if (paramCallback != null) {
            paramCallback.onStatusChanged(item, item.getStatus());
        }
    }

    public void onNativeLoaded(AdItem item) {
        Logger2.debug("ad-manager", "native loaded " + item.getPositionName());
    }

    /**
     * A load failure goes to AdRouter as a show failure, and the game's callback is not told.
     */
    public void onLoadFail(AdItem item, AdError error) {
        AdRouter.get().reportShowFailure(item, error);
    }

    public void onShow(AdItem item) {
        AdRouter.get().show(item);
    }

    public void onClicked(AdItem item) {
        AdRouter.get().notifyClick(item);
        if (paramCallback != null) {
            paramCallback.onClicked(item);
        }
    }

    public void onADReward(AdItem item) {
        AdRouter.get().notifyReward(item);
        if (paramCallback != null) {
            paramCallback.onReward(item);
        }
    }

    /**
     * AdRouter hears of completion before the close, and the game's callback comes last, with
     * SUCCESS and no error.
     */
    public void openSuccess(AdItem item) {
        AdRouter.get().notifyComplete(item);
        // Full-screen ads succeed when they close; banners and messages when they are put up.
        if (item.isFullScreenType()) {
            AdRouter.get().close(item);
        }
        if (paramCallback != null) {
            paramCallback.onOpenResult(item, AdResultCode.SUCCESS, null);
        }
    }

    public void openFail(AdItem item, AdError error) {
        AdRouter.get().notifyPlayError(item, error);
        if (paramCallback != null) {
            paramCallback.onOpenResult(item, AdResultCode.FAIL, error);
        }
    }

    /**
     * An open result that the native core reports for an item (its cache flag as given).
     */
    public void openResultNative(AdItem item, int isAdCache) {
        Logger2.debug("ad-manager", "openResult " + item.getPositionName() + " cache " + isAdCache);
        if (paramCallback != null) {
            // Only STATUS_COMPLETED counts as success; every other status is FAIL, and the error
            // is null either way.
            paramCallback.onOpenResult(item, item.getStatus() == AdItem.STATUS_COMPLETED ? AdResultCode.SUCCESS : AdResultCode.FAIL, null);
        }
    }
}
