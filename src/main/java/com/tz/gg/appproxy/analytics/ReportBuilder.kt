package com.tz.gg.appproxy.analytics

import com.tz.gg.appproxy.config.ApiSigner

/**
 * The common parameters that go with each reported event.
 */
object ReportBuilder {
    fun buildParams(withDebug: Boolean): HashMap<String, String> {
        val pairs = if (withDebug) ApiSigner.INSTANCE.commonParamsWithDebug() else ApiSigner.INSTANCE.commonParams()
        return HashMap(pairs.toMap())
    }
}
