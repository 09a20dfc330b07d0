package com.tz.gg.appproxy.config

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The online config api at the base URL; `values` is the signed query from ApiSigner.signQuery.
 */
interface ConfigApi {
    @GET(".")
    fun fetchConfig(@Query("values", encoded = true) values: String): Observable<ApiResponse<AppConfig>>
}
