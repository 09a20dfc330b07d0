/*
 * Holds the status code, status message and body text of one HttpClient call; the setters are
 * package-private, so only that package fills it.
 */
package com.brilavan.core.common.http;

/**
 * httpclient 访问之后的结果.
 */

public class HttpResponse {


    /**
     * 500 remains when a call fails before any response arrives.
     */
    int code = 500;

    void setCode(int code) {
        this.code = code;
    }

    void setBody(String body) {
        this.body = body;
    }

    void setMessage(String message) {
        this.message = message;
    }

    String message = "";

    String body = "";

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    //请求耗时
    long duration = 0;

    @Override
    public String toString() {
        return "HttpResponse{" +
                "body='" + body + '\'' +
                ", code=" + code +
                ", duration=" + duration +
                ", message='" + message + '\'' +
                '}';
    }
}
