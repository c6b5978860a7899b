package com.welrovex.mobile.android.background

import android.content.Context
import com.welrovex.mobile.android.collection.DataStoreManager
import com.welrovex.mobile.android.location.LocationTracker

/**
 * The latest location fix: each collection asks the tracker for a fresh one, where permitted, and
 * hands out the last one it has.
 */
internal class LocationDetailSource(private val locationTracker: LocationTracker) : DataStoreManager {
    override fun getDetails(context: Context): Map<String, String?> {
        locationTracker.requestLocation(context)
        val location = locationTracker.getLastLocation(fallbackToProviders = false) ?: return emptyMap()
        return mapOf("latitude" to location.latitude.toString(), "longitude" to location.longitude.toString())
    }

    override fun getName(): String = "last_location"
}
