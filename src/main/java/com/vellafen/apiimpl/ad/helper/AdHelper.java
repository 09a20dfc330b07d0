/*
 * Stateless singleton of ad helpers. It pushes forced statuses into an SDK ad item and decides
 * whether an item's cache is judged by the local queues. It also formats an SDK ad item for logs
 * and copies the agent and ecpm into a model AdItem.
 */
package com.vellafen.apiimpl.ad.helper;

import com.vellafen.api.adcore.AdConfigManager;
import com.vellafen.api.ad.model.config.AdConfig;
import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.ad.model.config.AdSource;
import com.vellafen.api.log.LogHelper;
import com.vellafen.apiimpl.ad.view.AdStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdHelper {

    public static final AdHelper INSTANCE = new AdHelper();

    private AdHelper() {

    }

    /**
     * Only LOAD_SUCCESS, CLOSE and SHOW_SUCCESS change the SDK item, and CLOSE resets its status;
     * every other status is only logged.
     */
    public final void forceStatus(com.brilavan.ad.common.AdItem adParam, AdStatus adStatus) {
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        LogHelper.logDefault(LogHelper.INSTANCE,
                "AdHelper",
                Intrinsics.stringPlus("forceStatus: adStatus:", adStatus), null, 4, null);
        switch (adStatus) {
            case LOAD_SUCCESS:
                adParam.onLoadSuccess();
                break;
            case CLOSE:
                adParam.resetStatus();
                break;
            case SHOW_SUCCESS:
                adParam.onShowSuccess();
                break;
            default:
                break;
        }
    }

    /**
     * True only when an ad config exists and reports a message for this item's name under type 0,
     * or the item is of a native type (one containing "nat", whose data the engine keeps as it
     * keeps a message's): the platform caches and draws both. Before the config is available this
     * is always false.
     */
    public final boolean isCacheReady(AdConfigItem adData) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        AdConfig adConfig = AdConfigManager.Companion.getInstance().getAdApi();
        // The ternary binds looser than ||, so a null config returns false before either check
        // runs.
        return adConfig == null ? false : adConfig.hasMsg(adData.getName(),
                0) || adData.getType().contains("nat");
    }

    /**
     * Accepts null and returns log text, e.g. name:p type:t strategy:s source:GDT id:1 ecpm:20 for
     * such values.
     */
    public final String describeAdParam(com.brilavan.ad.common.AdItem adParam) {
        if (adParam == null) {
            return "adParam is null";
        }
        StringBuilder results = new StringBuilder()
                .append("name:")
                .append(adParam.getPositionName())
                .append(" type:")
                .append(adParam.getType())
                .append(" strategy:")
                .append(adParam.getStrategyName())
                .append(" source:")
                .append(adParam.getAgent())
                .append(" id:")
                .append(adParam.getId())
                .append(" ecpm:")
                .append(adParam.getEcpm());
        return results.toString();
    }

    public final void fillAdItem(com.brilavan.ad.common.AdItem adParam, AdItem adItem) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        // A null adParam leaves adItem untouched.
        if (adParam != null) {
            String adSourceText = adParam.getAgent();
            LogHelper.logDefault(LogHelper.INSTANCE,
                    "AdHelper",
                    Intrinsics.stringPlus("warpAdItem: adSourceText:", adSourceText), null, 4, null);
            // The agent is matched against four names in order, ignoring case. For example, gdt
            // gives GDT and TopOn gives TOPON, while null or any other text gives UNKNOWN.
            adItem.setAdSource(StringsKt.equals("GDT",
                    adSourceText,
                    true) ?
                    AdSource.GDT :
                    StringsKt.equals("headline",
                            adSourceText,
                            true) ?
                            AdSource.HEAD_LINE :
                            StringsKt.equals("kuaishou",
                                    adSourceText,
                                    true) ?
                                    AdSource.KUAISHOU :
                                    StringsKt.equals("topon",
                                            adSourceText,
                                            true)
                                            ?
                                            AdSource.TOPON :
                                            AdSource.UNKNOWN);
            // Priority is copied straight from ecpm, so ecpm 20 gives priority 20.
            adItem.setPriority(adParam.getEcpm());
        }
    }

}
