/*
 * Holds top and left offsets parsed from a JSON string. Missing or non-numeric keys give 0, and
 * malformed JSON throws before either field changes.
 */
package com.dravarex.ads.embed.js.position;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionInfo{

    public int top = 0;
    public int left = 0;

    public void parseJson(String positionInfo) throws JSONException {
        JSONObject jsonObject = new JSONObject(positionInfo);
        this.top = jsonObject.optInt("top");
        this.left = jsonObject.optInt("left");
    }
}
