/*
 * Carries one ad failure: a router-level code and description plus the ad platform's own code and
 * message. The session fields sid, platform, type and id are empty until setSession fills them in,
 * and toJson writes all eight values into one JSON string for logs and listeners.
 */
package com.brilavan.ad.common;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {
    public String code;
    public String desc;
    public String platformCode;
    public String platformMSG;
    private String sid;
    private String platform;
    private String type;
    private int id;

    public String getDesc() {
        return desc;
    }

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    /**
     * Returns an empty string if building the object throws. The id is written as 0 unless
     * setSession ran first.
     */
    public String toJson() {

        JSONObject object = new JSONObject();
        try {
            object.put("id", this.id);
            object.put("sid", this.sid);
            object.put("platform", this.platform);
            object.put("type", this.type);
            object.put("code", this.code);
            object.put("desc", this.desc);
            object.put("platformCode", this.platformCode);
            object.put("platformMSG", this.platformMSG);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public void setSession(String sid, String platform, String type, int id) {
        this.sid = sid;
        this.platform = platform;
        this.type = type;
        this.id = id;
    }

}
