/*
 * ApiResponse whose data payload is a ResponseWrapper of T.
 */
package com.tz.gg.newsfeed;

public final class DataResponse<T> extends ApiResponse<ResponseWrapper<T>> {
}
