package com.tz.gg.appproxy.config2;

import com.google.gson.a.c;

/**
 * Fields start as empty strings, except model, which starts as "0".
 */
public final class DpItem {

    @c("dpId")
    private String dpId = "";
    @c("url")
    private String url = "";
    @c("taskid")
    private String taskId = "";
    @c("model")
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
