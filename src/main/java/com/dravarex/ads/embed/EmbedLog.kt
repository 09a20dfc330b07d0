/*
 * A single shared instance, made when the companion object loads, holds one logger, and every
 * message goes out at debug level.
 */
package com.dravarex.ads.embed

import com.dn.vi.app.cm.xlog.LogManager

/**
 * The embed module's log: debug lines through LogManager under the "embed" tag.
 */
class EmbedLog private constructor() {

    private val logger = LogManager.getLogger("embed")

    fun log(msg: String) {
        logger.debug(msg)
    }

    companion object {
        val instance = EmbedLog()
    }
}
