package app.location.ui

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Asks the client for the device's last known location and hands it to onResult when the task
 * succeeds; a failed task never calls back. The caller holds the location permission.
 */
@SuppressLint("MissingPermission")
fun RequestCurrentLocation(client: FusedLocationProviderClient, onResult: (Location?) -> Unit) {
    client.lastLocation.addOnSuccessListener { location -> onResult(location) }
}
