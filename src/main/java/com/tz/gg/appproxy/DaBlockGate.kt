package com.tz.gg.appproxy

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.dn.vi.app.base.app.AppHolder

/**
 * The device checks that keep the news feed away (FeedLoader): USB debugging on ("dba"),
 * developer options on ("dn"), a SIM from outside the app's region; each block is reported as an
 * event with the caller's code.
 */
object DaBlockGate {

    @JvmStatic
    fun checkDba(context: Context): Boolean {
        return Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
    }

    @JvmStatic
    fun checkDn(): Boolean {
        return Settings.Global.getInt(AppHolder.context().contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1
    }

    @JvmStatic
    fun isRegionFlagged(): Boolean {
        val telephony = AppHolder.context().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val country = telephony?.simCountryIso.orEmpty()
        return country.isNotEmpty() && !country.equals("cn", ignoreCase = true)
    }

    @JvmStatic
    fun reportDba(code: Int) = report("dba", code)

    @JvmStatic
    fun reportDn(code: Int) = report("dn", code)

    @JvmStatic
    fun reportRegion(code: Int) = report("region", code)

    private fun report(gate: String, code: Int) {
        EventDispatcher.report("news_block", mapOf("gate" to gate, "code" to code.toString()))
    }
}
