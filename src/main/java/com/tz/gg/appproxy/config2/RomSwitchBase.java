/*
 * Until applyFlags runs, every manufacturer reads as enabled. It then stores "0" for each known
 * key that getDisabledCodes lists and "1" for the rest.
 */
package com.tz.gg.appproxy.config2;

import java.util.List;

/**
 * flags built from a list of disabled codes.
 */
public abstract class RomSwitchBase extends RomFlags {


    protected void applyFlags(){
        List<String> disabledManfs = getDisabledCodes();
        for (String code : getKeys()){
            String value = disabledManfs.contains(code) ? "0" : "1";
            getValues().put(code, value);
        }
    }


    public abstract List<String> getDisabledCodes();

}
