// Stand-in for the ad mediation of the game SDK's native core (libvigame.so), which can't be had.
// As the core does, it reads the core's ad config (CoreManager.getAdConfig: positions, strategies,
// sources), picks a source id for a position (by the strategy's weights when it has rates), gives
// each load a new item id and hands the item to the Java engine (NativeAdCache.loadAd); it loads
// the configured positions when the launch activity starts (CoreNative), and a position again once
// its shown item is free again; it follows the items' statuses that the engine reports back,
// answers which position has an item ready or open, and records the splash open results it is
// told. No network.
package com.brilavan.ad.common;

import android.util.Log;

import com.brilavan.core.kinetic.config.AdConfig;
import com.brilavan.core.kinetic.model.CoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class ADManagerNative {

    private static final HashMap<Integer, HashMap<String, String>> items = new HashMap<>();
    private static final HashMap<String, Integer> latest = new HashMap<>();
    private static final List<String> openResults = new ArrayList<>();
    private static final HashSet<Integer> shown = new HashSet<>();
    private static int nextId = 1;

    private static AdConfig config() {
        return CoreManager.getCoreManager().getAdConfig();
    }

    private static int status(Integer id) {
        HashMap<String, String> item = id == null ? null : items.get(id);
        return item == null ? -1 : Integer.parseInt(item.get("status"));
    }

    public static synchronized String getStrategyName(String position) {
        AdConfig cfg = config();
        AdConfig.AdPosition pos = cfg == null ? null : cfg.getPositions().getByName(position);
        return pos == null ? "" : pos.getStrategy();
    }

    public static synchronized int loadAD(String position) {
        AdConfig cfg = config();
        AdConfig.AdPosition pos = cfg == null ? null : cfg.getPositions().getByName(position);
        if (pos == null) {
            return -1;
        }
        Integer last = latest.get(position);
        if (status(last) == AdItem.STATUS_LOADING) {
            return -2;
        }
        if (status(last) == AdItem.STATUS_LOADED) {
            // a position keeps one ready item: the load is answered with it
            ADManager.getInstance().changeStatus(NativeAdCache.getManager().getAdParamByJson("{\"id\":\"" + last + "\"}"));
            return last;
        }
        AdConfig.Strategy strategy = cfg.getStrategies().getByName(pos.getStrategy());
        if (strategy == null || strategy.getSids().isEmpty()) {
            return -4;
        }
        String sid = pickSid(strategy);
        for (AdConfig.AdSource source : cfg.getAdSources()) {
            AdConfig.AdPlacement placement = source.getPlacementBySid(sid);
            if (placement == null) {
                continue;
            }
            int id = nextId++;
            HashMap<String, String> item = new HashMap<>();
            item.put("id", "" + id);
            item.put("status", "" + AdItem.STATUS_LOADING);
            item.put("agent", source.getName());
            item.put("appid", source.getAppId());
            item.put("appkey", source.getAppKey());
            item.put("type", placement.getType());
            item.put("code", placement.getCode());
            item.put("sid", sid);
            item.put("ecpm", "" + placement.getEcpm());
            item.put("positionName", position);
            item.put("openType", pos.getType());
            item.put("strategyName", pos.getStrategy());
            items.put(id, item);
            latest.put(position, id);
            NativeAdCache.getManager().loadAd(new JSONObject(item).toString());
            return id;
        }
        return -5;
    }

    /**
     * Loads each configured position that has no item loading, ready or open.
     */
    public static synchronized void loadPositions() {
        AdConfig cfg = config();
        if (cfg == null) {
            return;
        }
        for (AdConfig.AdPosition pos : cfg.getPositions()) {
            int status = status(latest.get(pos.getName()));
            if (status != AdItem.STATUS_LOADING && status != AdItem.STATUS_LOADED && status != AdItem.STATUS_SHOWING) {
                loadAD(pos.getName());
            }
        }
    }

    private static String pickSid(AdConfig.Strategy strategy) {
        List<Integer> rates = strategy.getRates();
        if (rates.size() != strategy.getSids().size()) {
            return strategy.getSids().get(0);
        }
        int total = 0;
        for (int rate : rates) {
            total += rate;
        }
        double roll = Math.random() * total;
        for (int i = 0; i < rates.size(); i++) {
            roll -= rates.get(i);
            if (roll < 0) {
                return strategy.getSids().get(i);
            }
        }
        return strategy.getSids().get(0);
    }

    public static synchronized void setStatus(int id, int status) {
        HashMap<String, String> item = items.get(id);
        if (item != null) {
            item.put("status", "" + status);
            if (status == AdItem.STATUS_SHOWING) {
                shown.add(id);
            }
            // the position's shown item is free again: the position is loaded anew
            String position = item.get("positionName");
            if (status == AdItem.STATUS_IDLE && shown.contains(id)
                    && Integer.valueOf(id).equals(latest.get(position))) {
                loadAD(position);
            }
        }
    }

    public static synchronized boolean isAdReady(String position) {
        return status(latest.get(position)) == AdItem.STATUS_LOADED;
    }

    public static synchronized boolean isAdOpen(String position) {
        return status(latest.get(position)) == AdItem.STATUS_SHOWING;
    }

    /**
     * The position's ready item with the open's size and place, as JSON; "" when none is ready.
     */
    public static synchronized String getADCache(String position, int width, int height, int x, int y) {
        if (!isAdReady(position)) {
            return "";
        }
        HashMap<String, String> item = new HashMap<>(items.get(latest.get(position)));
        item.put("width", "" + width);
        item.put("height", "" + height);
        item.put("x", "" + x);
        item.put("y", "" + y);
        return new JSONObject(item).toString();
    }

    public static synchronized void openResult(String from, int result) {
        Log.d("ADManagerNative", "openResult " + from + " " + result);
        openResults.add(result + " " + from);
    }

    /**
     * The open results told so far, each "result from".
     */
    public static synchronized List<String> getOpenResults() {
        return new ArrayList<>(openResults);
    }
}
