/*
 * Routes ad lifecycle callbacks to listeners stored by strategy name. load and open turn a
 * position into a strategy name through ADNative, register the given listener under that name,
 * then ask ADManager to load or open. Later notify calls find the listener from an AdItem's
 * strategy name, so each callback reaches only the listener registered most recently for that
 * name. Immediate failures are reported synchronously: negative load session ids become AdError
 * codes, and a failed open becomes -6 (or -1 for an unknown position). Nothing here removes
 * listeners, and both maps are plain HashMaps with no locking.
 */
package com.brilavan.ad.common;

import android.text.TextUtils;

import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.kinetic.jni.ADNative;

import java.util.HashMap;

/**
 * 广告中枢
 */
public class AdRouter extends SingletonBase {
    public static AdRouter get() {
        return (AdRouter) SingletonBase.getInstance(AdRouter.class);
    }

    /**
     * Load listeners keyed by strategy name; a later load for the same name replaces the earlier
     * listener.
     */
    private final HashMap<String, AdRouter.AdLoadListener> loadListeners = new HashMap<>();
    /**
     * Interaction listeners keyed by strategy name, filled by open and setInteractionListener.
     */
    private final HashMap<String, AdRouter.AdInteractionListener> interactionListeners = new HashMap<>();


    /**
     * Returns null for a null item or an empty strategy name; otherwise returns whatever listener
     * is mapped to that name, which may also be null.
     */
    private AdLoadListener findLoadListener(AdItem adItem) {
        if (adItem == null || TextUtils.isEmpty(adItem.getStrategyName())) {
            return null;
        }
        return loadListeners.get(adItem.getStrategyName());
    }

    private AdInteractionListener findInteractionListener(AdItem adItem) {
        if (adItem == null || TextUtils.isEmpty(adItem.getStrategyName()) || interactionListeners.size() <= 0) {
            return null;
        }

        return interactionListeners.get(adItem.getStrategyName());
    }

    /**
     * Show failures go to the load listener's onFailed, not to the interaction listener.
     */
    public void reportShowFailure(AdItem adItem, AdError error) {
        AdRouter.AdLoadListener adLoadListener = findLoadListener(adItem);
        if (adLoadListener != null) {
            adLoadListener.onFailed(adItem, error);
        }
    }

    public void close(AdItem adItem) {
        Logger2.debug("ad-manager", "close   " + interactionListeners.size());
        AdRouter.AdInteractionListener adInteractionListener = findInteractionListener(adItem);
        if (adInteractionListener != null) {
            Logger2.debug("ad-manager", "close  111111 ");
            adInteractionListener.onClose(adItem);
        }
    }

    public void notifyPlayError(AdItem adItem, AdError error) {
        AdRouter.AdInteractionListener adInteractionListener = findInteractionListener(adItem);
        if (adInteractionListener != null) {
            adInteractionListener.onPlayError(adItem, error);
        }
    }


    /**
     * 获取原生广告数据
     */
    public NativeData getNativeAd(AdItem adItem){
        // Native ad data is read from NativeAdCache's manager; no listener is involved.
        return NativeAdCache.getManager().getNativeData(adItem);
    }

    public void notifyComplete(AdItem adItem) {
        AdRouter.AdInteractionListener adInteractionListener = findInteractionListener(adItem);
        if (adInteractionListener != null) {
            adInteractionListener.onComplete(adItem);
        }
    }

    /**
     * Looks up the listener under the position's strategy name, where load stored it.
     */
    public void notifyLoadEnd(String position) {
        AdRouter.AdLoadListener adInteractionListener = loadListeners.get(ADNative.getStrategyName(position));
        if (adInteractionListener != null) {
            adInteractionListener.onLoadEnd();
        }
    }

    public void notifyClick(AdItem adItem) {
        AdRouter.AdInteractionListener adInteractionListener = findInteractionListener(adItem);
        if (adInteractionListener != null) {
            adInteractionListener.onClick(adItem);
        }
    }

    public void notifyReward(AdItem adItem) {
        AdRouter.AdInteractionListener adInteractionListener = findInteractionListener(adItem);
        if (adInteractionListener != null) {
            adInteractionListener.onReward(adItem);
        }
    }

    /**
     * Shown goes to the load listener, whereas show below goes to the interaction listener.
     */
    public void notifyShown(AdItem adItem) {
        AdRouter.AdLoadListener adLoadListener = findLoadListener(adItem);
        if (adLoadListener != null) {
            adLoadListener.onShown(adItem);
        }
    }

    public void show(AdItem adItem) {
        AdRouter.AdInteractionListener adInteractionListener = findInteractionListener(adItem);
        if (adInteractionListener != null) {
            adInteractionListener.onShow(adItem);
        }

    }


    public boolean isADReady(String position) {
        return ADManager.getInstance().isADReady(position);
    }

    /**
     * A null listener still starts the load but leaves any listener already stored for that
     * strategy name in place.
     */
    public void load(String position,AdLoadListener loadListener) {
        String strategyName =ADNative.getStrategyName(position) ;
        Logger2.debug("ad-manager", " loadAD -- "+ strategyName);
        if(!TextUtils.isEmpty(strategyName)){
            if(loadListener != null ){
                loadListeners.put(strategyName,loadListener);
            }
            // Negative session ids are failure codes mapped below; for example, -2 becomes "ad is
            // loading", and an unlisted value such as -7 becomes code "-7" with an empty
            // description.
            int sessionId = ADManager.getInstance().loadAD(position);


            Logger2.debug("ad-manager", " loadAD --   sessionId = " + sessionId);
            if(sessionId < 0){
                AdError error ;
                if (sessionId == -1) {
                    error=new AdError("-1", "no this position", "", "");
                } else if (sessionId == -2) {
                    error=new AdError("-2", "ad is loading", "", "");
                } else if (sessionId == -3) {
                    error=new AdError("-3", "max limit", "", "");
                } else if (sessionId == -4) {
                    error=new AdError("-4", "can load sid is null", "", "");
                } else if (sessionId == -5) {
                    error=new AdError("-5", "load placement is error", "", "");
                } else {
                    error=new AdError("" + sessionId, "", "", "");
                }
                Logger2.debug("ad-manager", " loadAD --   error ： "+ error.toJson());

                // On failure onError is followed by onLoadEnd and onLoadStart is never called. On
                // success only onLoadStart fires here, and onLoadEnd arrives later through
                // notifyLoadEnd.
                if(loadListener != null){
                    loadListener.onError(error);
                    loadListener.onLoadEnd();
                }
            }else {
                if(loadListener != null){
                    loadListener.onLoadStart();
                }
            }
        }else {
            // An unresolvable position reuses the -1 error without calling ADManager.
            if(loadListener != null){
                loadListener.onError(new AdError("-1", "no this position", "", ""));
                loadListener.onLoadEnd();
            }
        }
    }

    public void open(String position,AdViewHost adViewHost,AdInteractionListener interactionListener){
        String strategyName =ADNative.getStrategyName(position) ;
        if(!TextUtils.isEmpty(strategyName)){
            if(interactionListener != null){
                interactionListeners.put(strategyName,interactionListener);
            }

            ADManager adManager = ADManager.getInstance();
            boolean isOpen;
            if(adViewHost != null){
                // The overload that takes a host is used only when adViewHost is non-null; the
                // four numeric arguments are always zero.
                isOpen =adManager.openAD(position,0,0,0,0,adViewHost);
            }else {
                isOpen =adManager.openAD(position, 0, 0, 0, 0);
            }

            // A false return is reported as -6 through onFail. When the open succeeds, later
            // callbacks arrive through show and the notify methods.
            if(!isOpen  && interactionListener != null){
                AdError error=new AdError("-6", "ADCache is null ", "", "");
                interactionListener.onFail(error);
            }
        }else {
            if(interactionListener != null){
                AdError error=new AdError("-1", "no this position", "", "");
                interactionListener.onFail(error);
            }
        }

    }

    /**
     * Unlike open, this also stores a null listener, which silences later interaction callbacks
     * for that strategy name.
     */
    public void setInteractionListener(String position,AdInteractionListener interactionListener) {
        String strategyName =ADNative.getStrategyName(position) ;
        if(!TextUtils.isEmpty(strategyName)){
            interactionListeners.put(strategyName,interactionListener);
        }
      }


    /**
     * Load-side callbacks; onShown and onFailed are also routed here through notifyShown and
     * reportShowFailure.
     */
    public interface AdLoadListener {
        void onLoadStart();

        void onError(AdError error);

        void onLoadEnd();

        void onShown(AdItem adItem);

        void onFailed(AdItem item, AdError error);
    }



    /**
     * Per-display callbacks: onFail comes from open, and the rest come from the router's notify,
     * show and close methods.
     */
    public interface AdInteractionListener {

        void onShow(AdItem adItem);

        void onFail(AdError error);

        void onClose(AdItem adItem);

        void onPlayError(AdItem adItem, AdError error);

        void onReward(AdItem adItem);

        void onComplete(AdItem adItem);

        void onClick(AdItem adItem);
    }
}
