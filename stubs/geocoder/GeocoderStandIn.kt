/*
 * Stand-in of the device's geocoder (outside: the platform's location service, which places a name
 * through a network provider that Robolectric doesn't have). It answers a place's name from the
 * "places" of stubs/backend/data.json (its coordinates and country) and a postal code from the
 * locations' "postalCodes" (in the United States); a name it doesn't know gets no address. Every
 * other call goes to the platform's location service as before (reverse geocoding stays Robolectric's,
 * which finds no address). StartProgram.launchActivity registers it as the "location" service.
 */
package geocoder

import android.content.Context
import android.location.Address
import android.location.ILocationManager
import android.location.provider.ForwardGeocodeRequest
import android.location.provider.IGeocodeCallback
import android.os.ServiceManager
import backend.Backend
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.Locale

object GeocoderStandIn {

    /** The platform's location service, taken before this one replaces it. */
    private val platform: ILocationManager = ILocationManager.Stub.asInterface(ServiceManager.getService(Context.LOCATION_SERVICE))

    /** The location service: the platform's, with forward geocoding answered from the data. */
    val locationService: ILocationManager = Proxy.newProxyInstance(
        ILocationManager::class.java.classLoader, arrayOf(ILocationManager::class.java),
    ) { _, method, args ->
        if (method.name == "forwardGeocode") {
            val request = args[0] as ForwardGeocodeRequest
            (args[1] as IGeocodeCallback).onResults(listOfNotNull(place(request.locationName)).take(request.maxResults))
            null
        } else {
            try { method.invoke(platform, *(args ?: emptyArray())) } catch (e: InvocationTargetException) { throw e.targetException }
        }
    } as ILocationManager

    private fun place(name: String): Address? {
        val places = Backend.data.path("places")
        val key = places.fieldNames().asSequence().firstOrNull { it.equals(name.trim(), ignoreCase = true) }
        val postal = Backend.data.path("locations").path("postalCodes").path(name.trim())
        return when {
            key != null -> places.path(key).let { at ->
                Address(Locale.US).apply {
                    latitude = at.path("latitude").asDouble(); longitude = at.path("longitude").asDouble()
                    countryCode = at.path("countryCode").asText()
                }
            }
            postal.size() == 2 -> Address(Locale.US).apply {
                latitude = postal[0].asDouble(); longitude = postal[1].asDouble(); countryCode = "US"
            }
            else -> null
        }
    }
}
