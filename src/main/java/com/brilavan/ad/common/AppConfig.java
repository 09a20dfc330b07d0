/*
 * Stores app credentials as a string map parsed from JSON. A new map replaces the old one only if
 * it has an "appid" key, and the getters return "" for any missing value.
 */
package com.brilavan.ad.common;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 用于存储 设置的 APPID APPKEY
 */
public class AppConfig {
    private HashMap<String, String> params = null;

    HashMap<String, String> parseJson(String value) {
        // Malformed JSON prints the exception and leaves the map empty or partly filled.
        HashMap<String, String> result = new HashMap<String, String>();
        try {
            JSONObject json = new JSONObject(value);
            JSONArray array = json.names();
            for (int i = 0; array != null && i < array.length(); i++) {
                result.put(array.getString(i), json.getString(array.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getValue(String key) {
        // Null params or an absent key both give "".
        String value = params != null ? (params.get(key)) : (null);
        return (value != null) ? (value) : ("");
    }

    public String getAppId() { return getValue("appid"); }

    public String getAppKey() { return getValue("appkey"); }

    public String getName() { return getValue("name"); }

    public boolean loadJson(String json) {
        HashMap<String, String> params = parseJson(json);
        // Without "appid" the previous params stay in place and false is returned.
        if (params.containsKey("appid")) {
            this.params = params;
            return true;
        }
        else {
            return false;
        }
    }
}
