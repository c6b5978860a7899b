/*
 * The web-service replacement's locator service (stubs/backend), which the older locator screens
 * call at AppValues.locatorUrl: a MasterLocatorRequest as JSON (AccessRequest, LocatorRequest with
 * the origin as a single-line address or a geocode, the unit and the search radius), answered with
 * the LocatorServiceResponse that the screens read: the drop locations of data.json's "locations"
 * (the places the REST location search shows) within the radius of the origin, nearest first. An
 * address is placed by its postal code ("postalCodes"); one that can't be placed gets error 350205.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class SoapLocatorHandlers : Handlers() {
    init {
        post("locator") { call ->
            val request = call.json.path("LocatorRequest")
            val origin = request.path("OriginAddress")
            val unit = request.path("UnitOfMeasurement").path("Code").asText().ifEmpty { "MI" }
            val at = origin.path("Geocode").let { g -> g.path("Latitude").asText().toDoubleOrNull()?.let { it to g.path("Longitude").asText().toDouble() } }
                ?: Regex("\\b(\\d{5})(?:-\\d{4})?\\b").find(origin.path("AddressKeyFormat").path("SingleLineAddress").asText())
                    ?.let { data.path("locations").path("postalCodes").path(it.groupValues[1]) }?.takeIf { it.size() == 2 }
                    ?.let { it[0].asDouble() to it[1].asDouble() }
                ?: return@post ok(answer(emptyList(), "350205", "The address could not be found"))
            val radius = request.path("LocationSearchCriteria").path("SearchRadius").asText().toDoubleOrNull() ?: RADIUS
            val found = data.path("locations").path("places")
                .map { it to distance(at, it, unit) }
                .filter { it.second <= radius }
                .sortedBy { it.second }
                .map { (place, distance) -> dropLocation(place, distance, unit) }
            ok(answer(found, "", ""))
        }
    }

    private fun dropLocation(place: JsonNode, distance: Double, unit: String): Map<String, Any> {
        val address = place.path("address")
        return mapOf(
            "LocationID" to place.path("locationId").asText(),
            "Geocode" to mapOf("Latitude" to place.path("geocode")[0].asText(), "Longitude" to place.path("geocode")[1].asText()),
            "AddressKeyFormat" to mapOf(
                "ConsigneeName" to place.path("locationName").asText(),
                "AddressLine" to address.path("addressLine1").asText(),
                "PoliticalDivision2" to address.path("city").asText(),
                "PoliticalDivision1" to address.path("state").asText(),
                "PostcodePrimaryLow" to address.path("postalCode").asText(),
                "CountryCode" to address.path("country").asText(),
            ),
            "PhoneNumber" to place.path("phone").asText(),
            "WillCallLocationIndicator" to if (place.path("willCall").asBoolean(false)) "Y" else "",
            "Distance" to mapOf("Value" to "%.1f".format(distance), "UnitOfMeasurement" to mapOf("Code" to unit, "Description" to "")),
        )
    }

    /** The answer: the locations, or none and the error [code]. */
    private fun answer(locations: List<Any>, code: String, message: String) = mapOf(
        "LocatorResponse" to mapOf(
            "Response" to mapOf(
                "ResponseStatusCode" to if (code.isEmpty()) "1" else "0",
                "ResponseStatusDescription" to if (code.isEmpty()) "Success" else "Failure",
                "Error" to mapOf("ErrorSeverity" to if (code.isEmpty()) "" else "Hard", "ErrorCode" to code, "ErrorDescription" to message),
            ),
            "SearchResults" to mapOf("DropLocation" to locations),
        ),
    )

    /** Great-circle distance from [origin] to a place's geocode, in miles or (unit "KM") kilometres. */
    private fun distance(origin: Pair<Double, Double>, place: JsonNode, unit: String): Double {
        val lat1 = Math.toRadians(origin.first)
        val lat2 = Math.toRadians(place.path("geocode")[0].asDouble())
        val dLon = Math.toRadians(place.path("geocode")[1].asDouble() - origin.second)
        val a = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * (if (unit.equals("KM", ignoreCase = true)) 6371.0 else 3958.8) * asin(sqrt(a))
    }

    private companion object {
        /** The radius when the request gives none, in the request's unit. */
        const val RADIUS = 15.0
    }
}
