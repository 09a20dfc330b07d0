/*
 * Every call builds a new OkHttpClient with a 15-second connect timeout and a 30-second read
 * timeout. The two flags are independent, so any of the four combinations can be asked for.
 */
package com.dn.vi.app.cm.http

import com.dn.vi.app.cm.logging.LogLevel
import com.dn.vi.app.cm.logging.LogManagerPrinter
import com.dn.vi.app.cm.logging.LoggingInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the app's OkHttp clients: `log` adds the LoggingInterceptor (bodies to LogManager),
 * `retry` retries on connection failure.
 */
object HttpClientFactory {

    @JvmStatic
    fun create(log: Boolean, retry: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retry)
        // Added with addInterceptor, so it runs as an OkHttp application interceptor and logs each
        // call once, not each retry or redirect.
        if (log) {
            builder.addInterceptor(
                LoggingInterceptor.Builder()
                    .setEnabled(true)
                    .setLevel(LogLevel.BODY)
                    .setPrinter(LogManagerPrinter())
                    .build()
            )
        }
        return builder.build()
    }
}
