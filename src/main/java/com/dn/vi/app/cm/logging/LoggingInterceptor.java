/*
 * Provides an OkHttp interceptor that merges configured headers into every request and, when
 * enabled, reports the request and response through ReportManager. Requests and responses with a
 * json, xml, plain or html subtype take the text logging path; all others take the plain one. For
 * a text response, the body is read in full, passed through ReportManager.convertBody, logged, and
 * replaced with a new body holding the converted text, because reading consumes the stream. The
 * interceptor keeps the Builder itself as its configuration.
 */
package com.dn.vi.app.cm.logging;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描述: 打印log的拦截器
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Copied from the builder at construction, so a later setEnabled call on the builder does not
     * change this interceptor.
     */
    private boolean enabled;
    /**
     * This is the Builder itself, not a copy, so later changes to its level, tags, printer or
     * headers reach this interceptor.
     */
    private Builder config;

    public static class Builder {
        private int priority;

        String getTag(boolean isRequest) {
            if (isRequest) {
                // A null or empty tag falls back to the shared default "LoggingI".
                return TextUtils.isEmpty(requestTag) ? defaultTag : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
            }
        }

        private boolean enabled;
        private String requestTag;
        private String responseTag;
        private static String defaultTag = "LoggingI";

        public Builder setPriority(int v) {
            priority = v;
            return this;
        }

        private LogPrinter printer;
        /**
         * addHeader uses set, so adding the same key twice keeps only the later value.
         */
        private Headers.Builder headers;
        private LogLevel level;

        public Builder setEnabled(boolean v) {
            enabled = v;
            return this;
        }

        public Builder setPrinter(LogPrinter v) {
            printer = v;
            return this;
        }

        public Builder setRequestTag(String v) {
            requestTag = v;
            return this;
        }

        public Builder setResponseTag(String v) {
            responseTag = v;
            return this;
        }

        Headers getHeaders() {
            // Builds a new Headers object on every call; intercept calls it twice for each request
            // that has configured headers.
            return headers.build();
        }

        /**
         * Defaults: INFO priority, BASIC level, disabled, and no printer.
         */
        public Builder() {
            priority = Log.INFO;
            level = LogLevel.BASIC;
            headers = new Headers.Builder();
        }

        public Builder setLevel(LogLevel l) {
            level = l;
            return this;
        }

        LogPrinter getPrinter() {
            return printer;
        }

        LogLevel getLevel() {
            return level;
        }

        int getType() {
            return priority;
        }

        public Builder addHeader(String key, String value) {
            headers.set(key, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // headers(...) replaces the request's headers with the configured ones, and each original
        // name is then appended back. A shared name ends up with both values: config X-A:1 and
        // request X-A:2 give X-A:1 and X-A:2. Headers.get returns only the last value, so an
        // original name with several values keeps just one.
        if (config.getHeaders().size() > 0) {
            Headers headers = request.headers();
            Set<String> names = headers.names();
            Iterator<String> iterator = names.iterator();
            Request.Builder builder = request.newBuilder();
            builder.headers(config.getHeaders());
            while (iterator.hasNext()) {
                String key = iterator.next();
                String v = headers.get(key);
                builder.addHeader(key, v);
            }
            request = builder.build();
        }
        // The header merge above runs even when logging is off.
        if (!enabled || config.getLevel() == LogLevel.NONE) {
            return chain.proceed(request);
        }
        RequestBody requestBody = request.body();
        // A request with no body has no media type and takes the non-text logging path.
        MediaType mediaType = requestBody != null ? request.body().contentType() : null;
        String subtype = mediaType != null ? mediaType.subtype() : null;
        // The match is by substring of the subtype, so "application/json; charset=utf-8" and
        // "vnd.api+json" both count as text.
        if (subtype != null && (subtype.contains("json")
                || subtype.contains("xml")
                || subtype.contains("plain")
                || subtype.contains("html"))) {
            ReportManager.logTextRequest(config, request);
        } else {
            ReportManager.logRequest(config, request);
        }
        // Timing starts after the request is logged, so tookMs covers mainly chain.proceed.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        final List<String> segments = new ArrayList<>();
        // Path segments are taken from the tag only when the tag is a Request.
        if (request.tag() instanceof Request) {
            segments.addAll(((Request) request.tag()).url().encodedPathSegments());
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        String headers = response.headers().toString();
        int code = response.code();
        boolean isSuccessful = response.isSuccessful();
        ResponseBody responseBody = response.body();
        mediaType = responseBody.contentType();
        subtype = mediaType != null ? mediaType.subtype() : null;
        if (subtype != null && (subtype.contains("json")
                || subtype.contains("xml")
                || subtype.contains("plain")
                || subtype.contains("html"))) {
            ResponseBody body = null;
            String content = null;
            try {
                // string() consumes the body, which is why the response is rebuilt below instead
                // of being returned as it is.
                content = responseBody.string();
                content = ReportManager.convertBody(content);
                ReportManager.logTextResponse(config, tookMs, isSuccessful, code, headers,
                        content
                        , segments);
                // Downstream code receives the converted text, not the original bytes.
                body = ResponseBody.create(mediaType, content);
            } catch (Exception e) {
                e.printStackTrace();
                // If the body could not be read, the error is rethrown as an IOException. A later
                // failure in conversion or logging still returns a body made from whatever content
                // holds: raw text if convertBody threw, converted text if logging threw.
                if (content == null) {
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
                body = ResponseBody.create(mediaType, content);
            }
            return response.newBuilder()
                    .body(body)
                    .build();
        } else {
            // Non-text bodies are left untouched, so their stream stays unread for the caller.
            ReportManager.logResponse(config, tookMs, isSuccessful, code, headers,
                    segments);
        }
        return response;
    }

    /**
     * Only build() creates instances.
     */
    private LoggingInterceptor(Builder builder) {
        this.config = builder;
        this.enabled = config.enabled;
    }
}
