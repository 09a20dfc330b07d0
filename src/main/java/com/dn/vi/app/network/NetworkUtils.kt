/*
 * Answers connectivity questions from Android's ConnectivityManager and WifiManager: whether any
 * network is up, whether the active one is wifi, and the SSID of the current wifi network. On API
 * 29 and later, hasNetwork and isWifiConnected read transport flags from the active network's
 * capabilities. Below that, they read the legacy active NetworkInfo. getWifiSsid first calls
 * isWifiConnected, then matches the live connection's network id against the configured networks.
 * A missing service, a missing active network or a caught exception becomes false or an empty
 * string.
 */
package com.dn.vi.app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat

object NetworkUtils {

    /**
     * check network is Connected
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // ContextCompat yields null when the service is unavailable; that null, like a missing
        // active network, gives false.
        val manager =
            ContextCompat.getSystemService(
                context,
                ConnectivityManager::class.java
            )
        val networkInfo = manager?.activeNetworkInfo
        return networkInfo?.isConnected ?: false
    }

    /**
     * get connectiity manager
     * @param context context
     * @return connectivity manager
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE)
        // A null service makes this cast throw, and hasNetwork and isWifiConnected catch that and
        // answer false.
        return connectivityManager as ConnectivityManager
    }

    /**
     * Returns the SSID with its double quotes removed, so a stored "Home" comes back as Home. Not
     * being on wifi, having no configured network that matches, or any call that throws gives an
     * empty string.
     */
    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) {
            return ""
        }
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                ?: return ""
        return try {
            val wifiInfo = wifiManager.connectionInfo
            if (wifiInfo != null) {
                val wifiConfigs = wifiManager.configuredNetworks
                if (wifiConfigs != null) {
                    for (value in wifiConfigs.indices) {
                        val config = wifiConfigs[value]
                        // The SSID comes from the configured network whose id equals the live
                        // connection's id, not from the connection info itself.
                        if (config?.networkId == wifiInfo.networkId) {
                            config?.SSID?.let { return it.replace("\"", "") }
                        }
                    }
                }
            }
            ""
        } catch (ignored: Throwable) {
            ""
        }
    }

    fun hasNetwork(context: Context): Boolean {
        var includesMobile: Boolean
        return try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= 29) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities == null) return false
                // cellular, wifi or ethernet transport
                includesMobile = capabilities.let {
                    it.hasTransport(0) || it.hasTransport(1)
                } || capabilities.hasTransport(3)
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo == null) return false
                includesMobile = networkInfo.let {
                    it.isConnected == true && true
                }
            }
            includesMobile
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isWifiConnected(context: Context): Boolean {
        var includesWifi: Boolean
        return try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= 29) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities == null) return false
                // wifi transport
                includesWifi = capabilities.let {
                    it.hasTransport(1)
                }
            } else {
                val info = connectivityManager.activeNetworkInfo
                if (info == null) return false
                // Type 1 is ConnectivityManager.TYPE_WIFI, so a connected mobile network counts as
                // not wifi here.
                includesWifi = info.let { it.isConnected == true && it.type == 1 }
            }
            includesWifi
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
