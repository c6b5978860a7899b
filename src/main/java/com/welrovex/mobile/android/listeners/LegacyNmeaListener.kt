/*
 * Adapts the platform's location callbacks and the legacy GpsStatus NMEA callback into two
 * functions supplied by the owner. Each fix is passed on unchanged, while each NMEA sentence only
 * raises a signal, with its text and timestamp dropped.
 */
package com.welrovex.mobile.android.listeners

import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.os.Bundle

/**
 * A location and GpsStatus.NmeaListener-based NMEA listener
 */
internal class LegacyNmeaListener(
    private val onNewLocation: (Location) -> Unit,
    private val onNmeaReceived: () -> Unit
)
    : LocationListener,
      GpsStatus.NmeaListener {

    override fun onLocationChanged(loc: Location) =
        onNewLocation.invoke(loc)

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onNmeaReceived(timestamp: Long, nmea: String) =
        onNmeaReceived.invoke()
}
