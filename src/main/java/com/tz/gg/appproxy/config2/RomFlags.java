/*
 * Keeps per-manufacturer enable flags as strings in values, keyed by lowercase manufacturer name,
 * for subclasses to fill in. A missing or empty flag reads as "1", so a manufacturer counts as
 * enabled until its flag is set to something else. isEnabledForRom asks RomUtils which ROM the
 * device runs and checks that manufacturer's flag.
 */
package com.tz.gg.appproxy.config2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import com.blankj.utilcode.util.RomUtils;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * the rom flags
 */
public abstract class RomFlags {

    private final LinkedHashMap<String, String> codeMap = MapsKt.linkedMapOf(
            TuplesKt.to("huawei", "H"),
            TuplesKt.to("oppo", "O"),
            TuplesKt.to("vivo", "V"),
            TuplesKt.to("xiaomi", "XM")
    );

    private final HashMap<String, String> values = new HashMap<>();
    /**
     * Copies codeMap's keys in insertion order: huawei, oppo, vivo, xiaomi. It must stay below
     * codeMap, because fields initialize top to bottom and codeMap would still be null.
     */
    private final List<String> keys = CollectionsKt.toList(codeMap.keySet());


    protected LinkedHashMap<String, String> getCodeMap() {
        return codeMap;
    }

    protected List<String> getKeys() {
        return keys;
    }

    /**
     * return true if enabled for huawei.
     *
     * @return true if enabled for huawei.
     */
    public boolean isHuawei() {
        return TextUtils.equals(getFlag("huawei"), "1");
    }

    protected HashMap<String, String> getValues() {
        return values;
    }

    public boolean isOppo() {
        return TextUtils.equals(getFlag("oppo"), "1");
    }

    public String getFlag(String manufacturer) {
        String val = values.get(manufacturer);
        // Any stored value other than "1", such as "0", makes the is* checks false.
        return val != null && !val.isEmpty() ? val : "1";
    }

    public boolean isVivo() {
        return TextUtils.equals(getFlag("vivo"), "1");
    }

    public boolean isXiaomi() {
        return TextUtils.equals(getFlag("xiaomi"), "1");
    }

    /**
     * return true if enabled for current rom
     *
     * @return true if enabled
     */
    public boolean isEnabledForRom() {
        if (RomUtils.isHuawei()) {
            return isHuawei();
        } else if (RomUtils.isXiaomi()) {
            return isXiaomi();
        } else if (RomUtils.isVivo()) {
            return isVivo();
        } else if (RomUtils.isOppo()) {
            return isOppo();
        } else {
            final RomUtils.RomInfo romInfo = RomUtils.getRomInfo();
            return TextUtils.equals(getFlag(romInfo.getName()), "1");// others
        }
    }

}
