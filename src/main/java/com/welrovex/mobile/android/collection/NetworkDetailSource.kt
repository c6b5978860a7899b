package com.welrovex.mobile.android.collection

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.welrovex.mobile.android.encoding.PermissionChecker

/**
 * The transports of the active network; nothing without the network-state permission or a
 * network.
 */
class NetworkDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        if (!PermissionChecker.isGranted(Manifest.permission.ACCESS_NETWORK_STATE, context)) return emptyMap()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return emptyMap()
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return mapOf("network_connected" to "false")
        return mapOf(
            "network_connected" to "true",
            "network_wifi" to capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI).toString(),
            "network_cellular" to capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR).toString(),
            "network_vpn" to capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN).toString(),
        )
    }

    override fun getName(): String = "network"
}
