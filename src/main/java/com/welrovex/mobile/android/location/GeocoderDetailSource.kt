package com.welrovex.mobile.android.location

import android.content.Context
import android.location.Geocoder
import com.welrovex.mobile.android.collection.DataStoreManager

/**
 * The country, postal code and town of the last location fix, looked up on the background runner.
 */
internal class GeocoderDetailSource(
    private val backgroundTaskRunner: BackgroundTaskRunner,
    private val locationTracker: LocationTracker,
    private val geocoder: Geocoder,
) : DataStoreManager {
    @Volatile
    private var details: Map<String, String?> = emptyMap()

    override fun getDetails(context: Context): Map<String, String?> {
        val location = locationTracker.getLastLocation(fallbackToProviders = false)
        if (location != null && Geocoder.isPresent()) {
            backgroundTaskRunner.run {
                @Suppress("DEPRECATION")
                val address = try {
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                } catch (_: Exception) {
                    null
                }
                if (address != null) {
                    details = mapOf(
                        "geo_country" to address.countryCode,
                        "geo_postal_code" to address.postalCode,
                        "geo_locality" to address.locality,
                    )
                }
            }
        }
        return details
    }

    override fun getName(): String = "geocoder"
}
