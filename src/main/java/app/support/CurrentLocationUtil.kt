package app.support

import addressdata.PostalAddressData
import app.address.format2.AddressFormatter
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.WorkSource
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CurrentLocationUtil {
    /**
     * Permission is not checked here. Callers must hold location permission before calling this.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationAddress(
        context: Context,
        onAddressRetrieved: (Address?) -> Unit
    ) {
        try {
            val fusedLocationProviderClient: ka.j_2 =
                ta.e_2.a(context)
            ta.n_2.a(100)
            // Priority 100 with a 2000 ms interval, no expiry, unlimited updates and zero minimum
            // distance. Updates continue until geocodeLocation removes the callback.
            val locationRequest = LocationRequest(
                100, 2000L, 2000L, Math.max(0L, 2000L), Long.MAX_VALUE,
                Long.MAX_VALUE, Int.MAX_VALUE, 0.0f, true, 2000L, 0, 0, null, false, WorkSource(null), null
            )
            val locationCallback: ta.d_2 = object : ta.d_2() {
                override fun a(locationResult: LocationResult) {
                    val locations = locationResult.locations
                    // An empty batch is ignored, so the caller receives no callback for it.
                    if (locations.isNotEmpty()) {
                        val address =
                            locations.first()?.let { location ->
                                geocodeLocation(
                                    context,
                                    location,
                                    fusedLocationProviderClient,
                                    this
                                )
                            }
                        // Can deliver null when geocoding fails. Later batches may call this again
                        // before the callback is removed.
                        onAddressRetrieved(address)
                    }
                }
            }
            val remover = N9.q_2.a()
            remover.a = ka.e_2.a
            remover.d = 2414
            // The FwsNavigator handler runs on task success. Failures only get logged by
            // LocationFailureListener.
            val task = fusedLocationProviderClient.d(
                0,
                remover.a()
            )
            task.g(
                Aa.n_2.a,
                Aa.h_2(
                    FwsNavigator(
                        fusedLocationProviderClient,
                        locationRequest,
                        locationCallback,
                        onAddressRetrieved,
                        context
                    )::invoke
                )
            )
            task.d(LocationFailureListener())
        } catch (e: Exception) {
            Logger2.e(
                "CurrentLocationUtil", ErrorMessages.messageOf(e)
            )
            app.nav.Logger2.d("CurrentLocationUtil", e.fillInStackTrace())
        }
    }

    /**
     * Uses the blocking getFromLocation, so it runs on whatever thread delivers location results.
     */
    @Suppress("DEPRECATION")
    fun geocodeLocation(
        context: Context,
        location: Location,
        fusedLocationProviderClient: ka.j_2,
        locationCallback: ta.d_2
    ): Address? {
        var foundAddress: Address? = null
        try {
            val locale = LocaleConfig.LocaleResolver.resolveLocale(AppConfig.AppConstants.appLanguage)
            Geocoder(context, locale).getFromLocation(
                location.getLatitude(),
                location.getLongitude(),
                1
            )?.let { addresses ->
                foundAddress = addresses.first().takeIf { addresses.isNotEmpty() }
                foundAddress?.let { address ->
                    val adminArea: String = address.adminArea
                    val adminAreaMap = NotificationType.adminAreaMapping()
                    address.adminArea =
                        if (adminAreaMap.containsKey(adminArea)) adminAreaMap[adminArea] else adminArea
                }
            }
            // Removes the updates only after a geocode that does not throw. An exception skips
            // this line, so updates keep coming.
            fusedLocationProviderClient.e(locationCallback)
        } catch (e: Exception) {
            Logger2.e(
                "CurrentLocationUtil",
                ErrorMessages.messageOf(e)
            )
            app.nav.Logger2.d("CurrentLocationUtil", e.fillInStackTrace())
        }
        return foundAddress
    }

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
            // API 33 and above uses the asynchronous geocoder. Older versions run the blocking
            // call on IO, then switch to Main for the callback.
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocationAsync(
                    latitude,
                    longitude,
                    AddressCallbackListener(onAddressRetrieved)
                )
            } else {
                coroutineScope.launch(
                    Dispatchers.IO
                ) { // Switch to I/O thread
                    val addresses = geocoder.getFromLocation(
                        latitude,
                        longitude,
                        1
                    )
                    withContext(Dispatchers.Main) { // Switch back to main thread
                        onAddressRetrieved(addresses?.firstOrNull())
                    }
                }
            }
        } catch (e: Exception) {
            app.nav.Logger2.d("Geocoder Error", e.fillInStackTrace())
            ErrorMessages.messageOf(e)
            onAddressRetrieved(null)
        }
    }

    /**
     * The first address line seeds the mapper. A missing line and a missing admin area both fall
     * back to an empty string.
     */
    fun formatAddress(address: Address): String {
        val postalAddress: PostalAddressData =
            AddressMapper.buildAddress(
                address,
                address.getAddressLine(0) ?: ""
            )
        return AddressFormatter.formatAddressLines(
            postalAddress.addressLine1,
            address.adminArea ?: "",
            postalAddress.city, postalAddress.zipCode, postalAddress.country
        )
    }
}
