package com.tz.gg.appproxy.config

/**
 * Builds the parameters of an error event.
 */
object ErrorMapper {
    fun throwableToErrorParams(throwable: Throwable): Map<String, String> {
        val code = if (throwable is ApiException) "_${throwable.code}" else ""
        return singleErrorParams(throwable.javaClass.simpleName + code)
    }

    fun singleErrorParams(error: String): Map<String, String> {
        return mapOf("err" to error)
    }
}
