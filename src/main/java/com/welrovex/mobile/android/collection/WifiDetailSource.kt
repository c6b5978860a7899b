package com.welrovex.mobile.android.collection

import android.content.Context
import android.net.wifi.WifiManager

/**
 * Whether Wi-Fi is on.
 */
class WifiDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return emptyMap()
        return mapOf("wifi_enabled" to manager.isWifiEnabled.toString())
    }

    override fun getName(): String = "wifi"
}
