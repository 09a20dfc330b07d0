/*
 * Exposes OkHttp's hostname check as one shared HostnameVerifier for this package's HTTP code; the
 * private constructor makes INSTANCE the only instance.
 */
package com.bytedance.sdk.openadsdk.api.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Accepts a server only when its certificate names the host (DNS or IP subject alternative name,
 * one leading wildcard label), checked by OkHttp's verifier.
 */
public final class TlsHostnameVerifier implements HostnameVerifier {
    public static final TlsHostnameVerifier INSTANCE = new TlsHostnameVerifier();

    private TlsHostnameVerifier() {
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        // A false result makes the HTTPS client reject the connection, so any name mismatch stops
        // the request.
        return OkHostnameVerifier.INSTANCE.verify(host, session);
    }
}
