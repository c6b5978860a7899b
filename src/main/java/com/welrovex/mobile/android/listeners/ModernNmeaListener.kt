/*
 * Routes platform location fixes to the owner's location function and turns every
 * OnNmeaMessageListener message into a bare signal, dropping its text and timestamp. Provider
 * enable, disable and status callbacks do nothing, so one instance can serve both registrations.
 */
package com.welrovex.mobile.android.listeners

import android.location.Location
import android.location.LocationListener
import android.location.OnNmeaMessageListener
import android.os.Bundle

/**
 * A location and OnNmeaMessageListener-based NMEA listener
 */
internal class ModernNmeaListener(
    private val onNewLocation: (Location) -> Unit,
    private val onNmeaReceived: () -> Unit
)
    : LocationListener,
      OnNmeaMessageListener {

    override fun onLocationChanged(loc: Location) =
        onNewLocation.invoke(loc)

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onNmeaMessage(message: String, timestamp: Long) =
        onNmeaReceived.invoke()
}
