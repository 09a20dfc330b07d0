/*
 * Gson envelope holding an errno code and a generic data payload.
 */
package com.tz.gg.newsfeed;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    /**
     * Stays -1 when errno is absent from the JSON.
     */
    @SerializedName("errno")
    private int errorCode = -1;

    @SerializedName("data")
    private T data;

    public final T getData() {
        return data;
    }

    public final int getErrorCode() {
        return errorCode;
    }

}
