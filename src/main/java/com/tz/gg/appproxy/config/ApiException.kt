package com.tz.gg.appproxy.config

/**
 * An api answer with a code other than 200.
 */
class ApiException(message: String, val code: Int, val serverMessage: String) : RuntimeException(message)
