/*
 * Builds each log entry in one StringBuilder. requestHead or responseHead writes the arrow line,
 * plus the headers at any level above BASIC. The text variants then add the body at BODY level,
 * and print sends the whole text once under the request or response tag. The plain log methods
 * never add a body, whatever the level. For responses, callers hand over parts already taken
 * apart: code, headers as text, path segments and body string.
 */
package com.dn.vi.app.cm.logging;

import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Formats what LoggingInterceptor saw and hands it to the builder's printer, under the request or
 * response tag. BASIC prints the first line, HEADERS adds the headers, BODY also the text body.
 */
final class ReportManager {

    private ReportManager() {
    }

    static void logTextRequest(LoggingInterceptor.Builder config, Request request) {
        StringBuilder text = requestHead(config, request);
        // A request with no body, such as a GET, gets no Body line even at BODY level.
        if (config.getLevel() == LogLevel.BODY && request.body() != null) {
            text.append("\nBody: ").append(bodyToString(request.body()));
        }
        print(config, true, text.toString());
    }

    static void logRequest(LoggingInterceptor.Builder config, Request request) {
        print(config, true, requestHead(config, request).toString());
    }

    static String convertBody(String body) {
        // Turns a missing body into an empty string; StringBuilder.append would otherwise print
        // the word null.
        return body == null ? "" : body;
    }

    static void logTextResponse(LoggingInterceptor.Builder config, long tookMs, boolean isSuccessful,
                                int code, String headers, String body, List<String> segments) {
        StringBuilder text = responseHead(config, tookMs, isSuccessful, code, headers, segments);
        if (config.getLevel() == LogLevel.BODY) {
            // body is appended as given, so a null prints as null unless it went through
            // convertBody first.
            text.append("\nBody: ").append(body);
        }
        print(config, false, text.toString());
    }

    static void logResponse(LoggingInterceptor.Builder config, long tookMs, boolean isSuccessful,
                            int code, String headers, List<String> segments) {
        print(config, false, responseHead(config, tookMs, isSuccessful, code, headers, segments).toString());
    }

    private static StringBuilder requestHead(LoggingInterceptor.Builder config, Request request) {
        StringBuilder text = new StringBuilder();
        text.append("--> ").append(request.method()).append(' ').append(request.url());
        if (config.getLevel() != LogLevel.BASIC) {
            text.append('\n').append(request.headers());
        }
        return text;
    }

    private static StringBuilder responseHead(LoggingInterceptor.Builder config, long tookMs,
                                              boolean isSuccessful, int code, String headers,
                                              List<String> segments) {
        StringBuilder text = new StringBuilder();
        // Example: code 404, not successful, segments [api, user] and 120 ms give "<-- 404 FAILED
        // /api/user (120ms)". Empty segments leave just "/".
        text.append("<-- ").append(code).append(isSuccessful ? " OK" : " FAILED")
                .append(" /").append(String.join("/", segments))
                .append(" (").append(tookMs).append("ms)");
        // Any level but BASIC adds headers, so both HEADERS and BODY get them.
        if (config.getLevel() != LogLevel.BASIC) {
            text.append('\n').append(headers);
        }
        return text;
    }

    private static String bodyToString(RequestBody body) {
        // try-with-resources closes the Buffer on both the normal and the failing path.
        try (Buffer buffer = new Buffer()) {
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            return "";
        }
    }

    private static void print(LoggingInterceptor.Builder config, boolean isRequest, String text) {
        // With no printer set on the builder, a new LogManagerPrinter is made for every entry.
        LogPrinter printer = config.getPrinter() != null ? config.getPrinter() : new LogManagerPrinter();
        // getTag(isRequest) picks the request or the response tag; the builder's type is passed
        // unchanged.
        printer.log(config.getType(), config.getTag(isRequest), text);
    }
}
