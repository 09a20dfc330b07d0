package com.tz.gg.appproxy.config2;

import com.google.gson.annotations.SerializedName;

/**
 * Fields start as empty strings, except model, which starts as "0".
 */
public final class DpItem {

    @SerializedName("dpId")
    private String dpId = "";
    @SerializedName("url")
    private String url = "";
    @SerializedName("taskid")
    private String taskId = "";
    @SerializedName("model")
    private String model = "0";

    /**
     * the dp id.
     *
     * @return the dp id.
     */
    public String getDpId() {
        return dpId;
    }

    public String getModel() {
        return model;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * the raw url.
     *
     * @return the raw url.
     */
    public String getUrl() {
        return url;
    }


}
