/*
 * Gathers a device location on request. It reuses a recent fix when there is one, and otherwise
 * listens briefly to the network and GPS providers. requestLocation moves locationResult to
 * pending, posts provider subscriptions on the supplied handler and schedules stopUpdates five
 * seconds later. The shared listener sends fixes back into onLocationChanged, which stores them as
 * RetrievedLocation. getLastLocation reads that state and can fall back to the providers' cached
 * fixes.
 */
package com.welrovex.mobile.android.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.SystemClock
import com.welrovex.mobile.android.encoding.PermissionChecker.isGranted
import com.welrovex.mobile.android.listeners.ModernNmeaListener

/**
 * Tracks location information (if permissions allow)
 */
internal class LocationTracker(mainHandler: Handler, locationManager: LocationManager) {
    private val handler  = mainHandler
    private val locationManager = locationManager
    /**
     * One object receives both location and NMEA callbacks, so stopUpdates can unregister both
     * through this single reference.
     */
    private val listener = ModernNmeaListener(::onLocationChanged, ::onNmeaReceived)
    private var networkEnabled: Boolean = false
    private var gpsEnabled: Boolean = false

    // 0 = waiting for NMEA data, 1 = NMEA data received
    private var nmeaState: Int = 0

    private var locationResult : LocationResult = LocationIdle

    /**
     * Requests a location if permitted, and reuses any there is a recent location
     */
    fun requestLocation(context: Context) {

        // Skipped while a request is pending, so overlapping calls start no second round of
        // providers and timeouts.
        if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION, context) &&
            locationResult !is LocationPending) {

            // Check for a recent location (younger than 60 seconds)
            val lastLocation = getLastLocation(fallbackToProviders = false)
            // With fallbackToProviders false, only a fix already delivered to this tracker counts.
            // Age is measured on the elapsed-realtime clock, so a fix taken 59 s ago is reused and
            // nothing starts.
            if (lastLocation == null ||
                SystemClock.elapsedRealtimeNanos() - lastLocation.elapsedRealtimeNanos >= 60_000_000_000L) {

                // We don't have a recent location - start sensors to gather a new location
                locationResult = LocationPending
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // Check for a cached location
                val cachedLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                // A cached fix must be within 100 m and at most 60 s old. It goes through the
                // listener, so onLocationChanged calls stopUpdates first and then stores it,
                // ending in the retrieved state.
                if (cachedLocation != null &&
                    cachedLocation.accuracy <= 100f &&
                    SystemClock.elapsedRealtimeNanos() - cachedLocation.elapsedRealtimeNanos <= 60_000_000_000L) {

                    listener.onLocationChanged(cachedLocation)
                    return
                }

                nmeaState = 0
                if (!networkEnabled && !gpsEnabled) {
                    // No provider can deliver a location
                    locationResult = LocationIdle
                    return
                }
                if (networkEnabled) {
                    try {
                        startProvider(LocationManager.NETWORK_PROVIDER)

                    } catch (_: Exception) {
                        // Unable to listen
                    }
                }

                if (gpsEnabled) {
                    try {
                        startProvider(LocationManager.GPS_PROVIDER)

                    } catch (_: Exception) {
                        // Unable to listen
                    }
                }

                try {
                    locationManager.addNmeaListener(listener)

                } catch (_: Exception) {
                    // Unable to listen for NMEA data
                }
            }
        }
    }

    fun stopUpdates() {
        // Only a pending request returns to idle, so a timeout that fires after a fix arrived
        // keeps that fix.
        if (locationResult is LocationPending) {
            locationResult = LocationIdle
        }
        try {
            locationManager.removeUpdates(listener)
            locationManager.removeNmeaListener(listener)
        }
        catch (_: Exception) {}
    }

    fun getLastLocation(fallbackToProviders: Boolean): Location? {
        val retrieved = locationResult
        // When true, fallbackToProviders returns the network provider's last known fix before the
        // GPS one, whatever its age or accuracy.
        return if (retrieved is RetrievedLocation) {
            retrieved.location

        } else if (fallbackToProviders) {
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

        } else null
    }

    private fun startProvider(provider: String) {
        handler.post { requestProviderUpdates(provider) }
        // Each started provider queues its own 5 s stop, and the first one to run removes all
        // updates and the NMEA listener.
        handler.postDelayed({ stopUpdates() }, 5_000L)
    }

    private fun onLocationChanged(location: Location) {
        // A fix coarser than 100 m is still stored but leaves the providers running, so a later,
        // better fix can replace it before the timeout.
        if (location.accuracy <= 100f) {
            stopUpdates()
        }

        locationResult = RetrievedLocation(location)
    }

    private fun onNmeaReceived() {
        // Only records that NMEA data arrived; each new request resets it to 0 before listening.
        nmeaState = 1
    }

    /**
     * Asks for updates at intervals of at least 1000 ms or 100 m. startProvider runs this on the
     * handler, so callbacks arrive on that handler's looper.
     */
    fun requestProviderUpdates(provider: String) =
        locationManager.requestLocationUpdates(
            provider,
            1_000L,
            100f,
            listener
        )
}
