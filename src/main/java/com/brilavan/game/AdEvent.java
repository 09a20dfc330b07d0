/*
 * An immutable value that carries one ad click or open result to the game over EventBus.
 * GameManager builds it either from an AdItem or, for an ad that could not open, from the position
 * name with empty source fields.
 */
package com.brilavan.game;

import com.brilavan.ad.common.AdItem;

/**
 * An ad's news for the game, posted on EventBus: a click (CLICK) or the result of an open
 * (RESULT, adResult 0 when the ad played through, 1 when it failed).
 */
public class AdEvent {
    public static final int CLICK = 0;
    public static final int RESULT = 3;

    private final int code;
    private final String adName;
    private final String adType;
    /**
     * Results are 0 or 1; events built for CLICK carry 0.
     */
    private final int adResult;
    /**
     * This is the item's ecpm, or 0 when the event was built for an ad that never opened.
     */
    private final int adValue;
    private final String adSource;
    private final String adPlacement;
    private final String adExtra;

    public AdEvent(int code, String adName, String adType, int adResult, int adValue, String adSource,
                   String adPlacement, String adExtra) {
        this.code = code;
        this.adName = adName;
        this.adType = adType;
        this.adResult = adResult;
        this.adValue = adValue;
        this.adSource = adSource;
        this.adPlacement = adPlacement;
        this.adExtra = adExtra;
    }

    /**
     * The event of an item: its position, open type, price (ecpm), platform, placement code and
     * trade id.
     */
    public AdEvent(int code, AdItem item, int adResult) {
        // A null open type becomes "", so the game never sees null in adType; the item's other
        // values pass through as the item gives them.
        this(code, item.getPositionName(), item.getOpenType() == null ? "" : item.getOpenType(), adResult,
                item.getEcpm(), item.getAgent(), item.getCode(), item.getTradeId());
    }

    public int getCode() {
        return code;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdType() {
        return adType;
    }

    public int getAdResult() {
        return adResult;
    }

    public int getAdValue() {
        return adValue;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdPlacement() {
        return adPlacement;
    }

    public String getAdExtra() {
        return adExtra;
    }
}
