/*
 * The web-service replacement's store search (stubs/backend) that the store locator route posts to
 * AppConfig.locatorUrl (StoreLocatorFetch): a StoreLocatorRequest with the origin as a geocode, the
 * unit, the list size, the radius and the location types asked for (the first SearchOption's
 * codes), answered with the StoreLocatorResponse that StoreLocatorRepository maps: the places of
 * data.json's "locations" of those types within the radius, nearest first, each with its opening
 * hours as StandardHours of type "10" (days in Calendar's numbering, Sunday 1) and its location type as
 * the attribute of option type "01" (named by data.json's "locations.types"). None found gives an
 * empty DropLocation list, which the app shows as no results.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class LocatorHandlers : Handlers() {
    init {
        post("dropoff") { call ->
            val request = call.json.path("LocatorRequest")
            val geocode = request.path("OriginAddress").path("Geocode")
            val origin = (geocode.path("Latitude").asText().toDoubleOrNull() ?: return@post fail(400, "No origin"))
                .to(geocode.path("Longitude").asText().toDoubleOrNull() ?: return@post fail(400, "No origin"))
            val unit = request.path("UnitOfMeasurement").path("Code").asText().ifEmpty { "MI" }
            val criteria = request.path("LocationSearchCriteria")
            val radius = criteria.path("SearchRadius").asText().toDoubleOrNull() ?: 25.0
            val size = criteria.path("MaximumListSize").asInt(15)
            val types = criteria.path("SearchOption").path(0).path("OptionCode").map { it.path("Code").asText() }.toSet()
            val found = data.path("locations").path("places")
                .filter { types.isEmpty() || it.path("locationType").asText() in types }
                .map { it to distance(origin, it, unit) }
                .filter { it.second <= radius }
                .sortedBy { it.second }
                .take(size)
                .map { (place, distance) -> dropLocation(place, distance, unit) }
            ok(mapOf("LocatorResponse" to mapOf(
                "Response" to mapOf("ResponseStatusCode" to "1", "ResponseStatusDescription" to "Success"),
                "SearchResults" to mapOf("DropLocation" to found),
            )))
        }
    }

    private fun dropLocation(place: JsonNode, distance: Double, unit: String): Map<String, Any> {
        val address = place.path("address")
        val hours = place.path("standardHours").map { day ->
            // data.json numbers the days from Monday ("01") to Sunday ("07").
            val calendarDay = (day.path("dayOfWeek").asInt() % 7 + 1).toString()
            if (day.path("closed").asBoolean(false)) mapOf("Day" to calendarDay)
            else mapOf("Day" to calendarDay, "OpenHours" to day.path("openTime").asText(), "CloseHours" to day.path("closeTime").asText())
        }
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
            // Option type "01" is the location's type: its code and name (data.json's "locations.types").
            "LocationAttribute" to listOf(mapOf(
                "OptionType" to mapOf("Code" to "01"),
                "OptionCode" to mapOf(
                    "Code" to place.path("locationType").asText(),
                    "Description" to data.path("locations").path("types").path(place.path("locationType").asText()).asText(),
                ),
            )),
            "Distance" to mapOf("Value" to "%.1f".format(distance), "UnitOfMeasurement" to mapOf("Code" to unit)),
            "OperatingHours" to mapOf("StandardHours" to listOf(mapOf("HoursType" to "10", "DayOfWeek" to hours))),
            "StandardHoursOfOperation" to place.path("standardHours").joinToString(";") { day ->
                "${DAYS[day.path("dayOfWeek").asInt() - 1]}: " +
                    if (day.path("closed").asBoolean(false)) "Closed" else "${day.path("openTime").asText()}-${day.path("closeTime").asText()}"
            },
        )
    }

    /** Great-circle distance from [origin] to a place's geocode, in miles or (unit "KM") kilometres. */
    private fun distance(origin: Pair<Double, Double>, place: JsonNode, unit: String): Double {
        val lat1 = Math.toRadians(origin.first)
        val lat2 = Math.toRadians(place.path("geocode")[0].asDouble())
        val dLon = Math.toRadians(place.path("geocode")[1].asDouble() - origin.second)
        val a = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * (if (unit.equals("KM", ignoreCase = true)) 6371.0 else 3958.8) * asin(sqrt(a))
    }

    private companion object {
        val DAYS = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    }
}
