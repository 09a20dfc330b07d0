/*
 * Holds HttpClient settings: connect, read and write timeouts in seconds, each 60 by default, and
 * a header map kept in insertion order. Fields are package-private and are set only from within
 * this package.
 */
package com.brilavan.core.common.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 配置httpclient的参数选项。
 * <p>
 * 读超时，写超时，连接超时，请求头。
 */

public class HttpOptions {

    int connectTimeout = 60;

    Map<String, String> headers = new LinkedHashMap<>();

    int readTimeout = 60;

    int writeTimeout = 60;

    @Override
    public String toString() {
        return "HttpOptions{" +
                "connectTimeout=" + connectTimeout +
                ", headers=" + headers +
                ", readTimeout=" + readTimeout +
                ", writeTimeout=" + writeTimeout +
                '}';
    }


}
