package com.welrovex.mobile.android.collection

import android.Manifest
import android.content.Context
import android.location.LocationManager
import com.welrovex.mobile.android.encoding.PermissionChecker

/**
 * Which location providers are on, and whether the app may read the location.
 */
class LocationDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return emptyMap()
        return mapOf(
            "gps_enabled" to manager.isProviderEnabled(LocationManager.GPS_PROVIDER).toString(),
            "network_location_enabled" to manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER).toString(),
            "location_permission" to PermissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, context).toString(),
        )
    }

    override fun getName(): String = "location"
}
