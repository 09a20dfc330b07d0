/*
 * Holds the mini-game config as a JSONObject that parse replaces whole. The object starts empty
 * and is never set to null.
 */
package com.brilavan.core.kinetic.config;

import com.brilavan.core.common.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mini-game (XYX) config that the native core caches as JSON.
 */
public class XyxConfig {

    private JSONObject config = new JSONObject();

    /**
     * Unparsable text keeps the previous config.
     */
    public void parse(String text) {
        try {
            // The field is assigned only after the whole text parses, so a partly read config is
            // never kept.
            config = new JSONObject(text);
        } catch (JSONException e) {
            Logger2.error("XyxConfig", "parse: " + e.getMessage());
        }
    }
}
