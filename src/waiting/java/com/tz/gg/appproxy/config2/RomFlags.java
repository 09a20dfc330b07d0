package com.tz.gg.appproxy.config2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import j.c.a.a.a_2;
import n.q_2;
import n.w.j_2;
import n.w.z_2;

/**
 * the rom flags
 */
public abstract class RomFlags {

    /**
     * Insertion order here fixes the order of keys.
     */
    private final LinkedHashMap<String, String> codeMap = z_2.f(
            q_2.a("huawei", "H"),
            q_2.a("oppo", "O"),
            q_2.a("vivo", "V"),
            q_2.a("xiaomi", "XM")
    );

    /**
     * Starts empty, so every flag reads as enabled until values are written.
     */
    private final HashMap<String, String> values = new HashMap<>();
    private final List<String> keys = j_2.P(codeMap.keySet());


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

    /**
     * A missing or empty value counts as enabled ("1"). Only an explicit non-"1" value disables.
     */
    public String getFlag(String manufacturer) {
        String val = values.get(manufacturer);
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
        // The first check that holds decides. Otherwise the flag is looked up by romInfo.e(),
        // which defaults to enabled when nothing is stored for it.
        if (a_2.i()) {
            return isHuawei();
        } else if (a_2.n()) {
            return isXiaomi();
        } else if (a_2.m()) {
            return isVivo();
        } else if (a_2.k()) {
            return isOppo();
        } else {
            final a_2.a_3 romInfo = a_2.d();
            return TextUtils.equals(getFlag(romInfo.e()), "1");// others
        }
    }

}
