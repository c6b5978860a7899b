/*
 * Turns the device's current location, or given coordinates, into an Address, and formats an
 * Address as display text. requestLocationAddress asks for the last known location and passes its
 * success result to FwsNavigator, together with a location request, a LocationCallback and the
 * caller's callback. That LocationCallback reverse-geocodes the first location of a batch through
 * geocodeLocation, which unregisters the same callback in its finally block, and then hands the
 * result to the caller. geocodeCoordinates uses the listener-based Geocoder call on API 33 and
 * later. On older versions it runs the blocking lookup on the IO dispatcher and returns to the
 * main thread for the callback.
 */
package app.support

import addressdata.PostalAddressData
import app.address.format2.formatAddressLines
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CurrentLocationUtil {
    /**
     * The fused provider calls need location permission, which is not checked here. Exceptions
     * thrown while setting up the client or task are logged, not propagated. Within this method
     * the caller's callback runs only when a location batch is non-empty.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationAddress(
        context: Context,
        onAddressRetrieved: (Address?) -> Unit
    ) {
        try {
            val fusedLocationProviderClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
            // Built with a priority value and a 2000 ms update interval.
            val locationRequest = LocationRequest.Builder(100, 2000L).build()
            val locationCallback: LocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    val locations = locationResult.locations
                    if (locations.isNotEmpty()) {
                        // Only the first location in the batch is used, and a null location gives
                        // a null address. Passing this callback lets geocodeLocation remove it
                        // from the client, so once one batch is handled no later batch reaches the
                        // caller.
                        val address =
                            locations.first()?.let { location ->
                                geocodeLocation(
                                    context,
                                    location,
                                    fusedLocationProviderClient,
                                    this
                                )
                            }
                        onAddressRetrieved(address)
                    }
                }
            }
            val task = fusedLocationProviderClient.lastLocation
            task.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                OnSuccessListener(
                    FwsNavigator(
                        fusedLocationProviderClient,
                        locationRequest,
                        locationCallback,
                        onAddressRetrieved,
                        context
                    )::invoke
                )
            )
            // The failure listener only logs, so onAddressRetrieved is not called when the
            // last-location task fails.
            task.addOnFailureListener(LocationFailureListener())
        } catch (e: Exception) {
            Logger2.e(
                "CurrentLocationUtil", ErrorMessages.messageOf(e)
            )
            app.nav.Logger2.d("CurrentLocationUtil", e)
        }
    }

    /**
     * Looks up at most one address with the blocking Geocoder call. If the map from
     * NotificationType.adminAreaMapping has the address's adminArea as a key, the adminArea is
     * replaced by the mapped value; an adminArea that is not a key stays as it is. Returns null
     * when the lookup yields nothing or throws.
     */
    @Suppress("DEPRECATION")
    fun geocodeLocation(
        context: Context,
        location: Location,
        fusedLocationProviderClient: FusedLocationProviderClient,
        locationCallback: LocationCallback
    ): Address? {
        var foundAddress: Address? = null
        try {
            val locale = LocaleConfig.LocaleResolver.resolveLocale(AppConfig.AppConstants.appLanguage)
            Geocoder(context, locale).getFromLocation(
                location.getLatitude(),
                location.getLongitude(),
                1
            )?.let { addresses ->
                foundAddress = addresses.firstOrNull()
                foundAddress?.let { address ->
                    val adminArea: String = address.adminArea ?: return@let
                    val adminAreaMap = NotificationType.adminAreaMapping()
                    address.adminArea =
                        if (adminAreaMap.containsKey(adminArea)) adminAreaMap[adminArea] else adminArea
                }
            }
        } catch (e: Exception) {
            Logger2.e(
                "CurrentLocationUtil",
                ErrorMessages.messageOf(e)
            )
            app.nav.Logger2.d("CurrentLocationUtil", e)
        } finally {
            // Removes the updates whether or not the geocode throws.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
        // foundAddress is set before the adminArea rewrite, so an exception during the rewrite
        // still returns the unmapped address.
        return foundAddress
    }

    @JvmStatic
    fun geocodeCoordinates(
        coroutineScope: CoroutineScope,
        context: Context,
        latitude: Double,
        longitude: Double,
        onAddressRetrieved: (Address?) -> Unit
    ) {
        val geocoder = Geocoder(
            context,
            LocaleConfig.LocaleResolver.resolveLocale(AppConfig.AppConstants.appLanguage)
        )
        try {
            // AddressCallbackListener forwards the first result to the caller. Unlike the IO
            // branch below, this branch does not switch the callback to the main thread.
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1,
                    AddressCallbackListener(onAddressRetrieved)
                )
            } else {
                coroutineScope.launch(
                    Dispatchers.IO
                ) { // Switch to I/O thread
                    // A failed lookup becomes null, so the callback below still runs.
                    val addresses = try {
                        geocoder.getFromLocation(
                            latitude,
                            longitude,
                            1
                        )
                    } catch (e: Exception) {
                        app.nav.Logger2.d("Geocoder Error", e)
                        null
                    }
                    withContext(Dispatchers.Main) { // Switch back to main thread
                        onAddressRetrieved(addresses?.firstOrNull())
                    }
                }
            }
        } catch (e: Exception) {
            // An exception raised while starting either branch reaches the caller as a null
            // address.
            app.nav.Logger2.d("Geocoder Error", e)
            ErrorMessages.messageOf(e)
            onAddressRetrieved(null)
        }
    }

    /**
     * Maps the address and its first address line, or an empty string when there is none, to
     * PostalAddressData. The state is taken from address.adminArea directly, so a value rewritten
     * by geocodeLocation is the one that appears.
     */
    @JvmStatic
    fun formatAddress(address: Address): String {
        val postalAddress: PostalAddressData =
            AddressMapper.buildAddress(
                address,
                address.getAddressLine(0) ?: ""
            )
        return formatAddressLines(
            postalAddress.addressLine1,
            postalAddress.city,
            address.adminArea ?: "", postalAddress.zipCode, postalAddress.country
        )
    }
}
