/*
 * Wraps a named native ad slot whose equality and hash cover the name and the mutable ad, while
 * toString shows only the name.
 */
package com.vellafen.admodule.entity

import com.vellafen.api.ad.host.NativeAd

class NativeAdEntity(val name: String) {
    var nativeAd: NativeAd? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (NativeAdEntity::class.java != other?.javaClass) return false

        other as NativeAdEntity

        if (name != other.name) return false
        if (nativeAd != other.nativeAd) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null ad adds 0; changing nativeAd changes the hash.
        result = 31 * result + (nativeAd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NativeAdEntity(name=$name)"
    }


}
