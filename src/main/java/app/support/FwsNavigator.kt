package app.support

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest

/**
 * Receives the device's last known location: a known location is geocoded and handed to
 * [onAddressRetrieved] at once; with none, location updates are requested and [locationCallback]
 * geocodes the first one that comes.
 */
class FwsNavigator(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val locationRequest: LocationRequest,
    private val locationCallback: LocationCallback,
    private val onAddressRetrieved: (Address?) -> Unit,
    private val context: Context,
) {
    @SuppressLint("MissingPermission")
    fun invoke(location: Location?) {
        if (location != null) {
            onAddressRetrieved(
                CurrentLocationUtil.geocodeLocation(context, location, fusedLocationProviderClient, locationCallback)
            )
        } else {
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }
}
