/*
 * The web-service replacement's alternate delivery location endpoints (stubs/backend): the
 * locations near an address and the details of chosen locations, computed from the "locations" of
 * data.json (each with its address, type, position and opening hours; "postalCodes" gives the
 * position of each postal code the search addresses use); the chosen locations saved as the
 * member's delivery options, on the enrollment in "memberships" (its packageDeliveryOptions).
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class AdlHandlers : Handlers() {
    init {
        // {retailLocationSearchAddress, locationTypes, requestType}: the locations within the radius
        // of the address's postal code, nearest first. Type "000" asks for every type.
        post("getLocations") { call ->
            call.user ?: return@post fail(401, "Unauthorized")
            val origin = position(call.json.path("retailLocationSearchAddress"))
                ?: return@post ok(answer("retailLocations", emptyList<Any>(), 9590001, "The address could not be found."))
            val types = call.json.path("locationTypes").map { it.asText() }.filter { it.isNotEmpty() && it != "000" }
            val found = places()
                .filter { types.isEmpty() || it.path("locationType").asText() in types }
                .map { it to miles(origin, it) }
                .filter { it.second <= RADIUS_MILES }
                .sortedBy { it.second }
                .mapIndexed { rank, (place, distance) ->
                    mapOf(
                        "locationId" to place.path("locationId").asText(),
                        "geocode" to place.path("geocode").map { it.asText() },
                        "distance" to "%.1f".format(distance),
                        "uom" to "MI",
                        "willCallIndicator" to place.path("willCall").asBoolean(false),
                        "newLocation" to false,
                        "featuredRank" to (rank + 1).toString(),
                    )
                }
            ok(answer("retailLocations", found, 0, "SUCCESS"))
        }
        // {retailLocationSearchAddress, locationIds}: the details of each known id, with its
        // distance from the address; unknown and empty ids are left out.
        post("getLocationDetails") { call ->
            call.user ?: return@post fail(401, "Unauthorized")
            val origin = position(call.json.path("retailLocationSearchAddress"))
            val ids = call.json.path("locationIds").map { it.asText() }.filter { it.isNotEmpty() }
            val details = ids.mapNotNull { id -> places().firstOrNull { it.path("locationId").asText() == id } }.map { place ->
                val fields = Backend.mapper.convertValue(place, Map::class.java).toMutableMap()
                fields.remove("willCall")
                // The service lists the week's seven days, Sunday ("07") first; a day the data
                // leaves out is closed.
                fields["standardHours"] = WEEK.map { day ->
                    place.path("standardHours").firstOrNull { it.path("dayOfWeek").asText() == day }
                        ?.let { Backend.mapper.convertValue(it, Map::class.java) } ?: mapOf("dayOfWeek" to day, "closed" to true)
                }
                fields["distance"] = origin?.let { "%.1f".format(miles(it, place)) } ?: ""
                fields["uom"] = "MI"
                fields
            }
            ok(answer("locationDetails", details, 0, "SUCCESS"))
        }
        // {enrollmentInformation: {enrollmentNumber, packageDeliveryOptions}}: the preferred and
        // alternate location ids and the delivery preference saved on the signed-in member's
        // enrollment (the first one when no number is sent); options without ids remove them. An id
        // that names no location is refused and nothing changes.
        post("updateDeliveryOptions") { call ->
            val userId = call.user?.path("userId")?.asText() ?: return@post fail(401, "Unauthorized")
            val change = call.json.path("enrollmentInformation")
            val number = change.path("enrollmentNumber").asText()
            val record = list("memberships").map { it as ObjectNode }
                .filter { it.path("userId").asText() == userId }
                .firstOrNull { number.isBlank() || it.path("enrollmentNumber").asText() == number }
                ?: return@post ok(saved(null, 9590002, "No membership found for this enrollment."))
            val options = change.path("packageDeliveryOptions")
            val ids = listOf("preferredAccessPointId", "alternateAccessPointId").map { options.path(it).asText() }.filter { it.isNotEmpty() }
            ids.firstOrNull { id -> places().none { it.path("locationId").asText() == id } }
                ?.let { return@post ok(saved(record, 9610028, "The location $it could not be found.")) }
            record.set<JsonNode>("packageDeliveryOptions", if (ids.isEmpty()) Backend.mapper.createObjectNode() else options.deepCopy())
            ok(saved(record, 0, "SUCCESS"))
        }
    }

    /** The save's answer: the enrollment as the app reads it (without owner and subcategories). */
    private fun saved(record: ObjectNode?, code: Int, message: String) = mapOf(
        "transId" to UUID.randomUUID().toString(),
        "enrollmentInformation" to (record?.deepCopy()?.apply { remove(listOf("userId", "subcategories")) } ?: emptyMap<String, Any>()),
        "response" to (answer("", emptyList(), code, message)["response"]),
    )

    private fun places(): List<JsonNode> = data.path("locations").path("places").toList()

    /** Latitude and longitude of the address's postal code (its first five digits), or null when unknown. */
    private fun position(address: JsonNode): Pair<Double, Double>? {
        val code = address.path("postalCode").asText().take(5)
        val at = data.path("locations").path("postalCodes").path(code)
        return if (at.size() == 2) at[0].asDouble() to at[1].asDouble() else null
    }

    /** Great-circle distance in miles from [origin] to a place's geocode. */
    private fun miles(origin: Pair<Double, Double>, place: JsonNode): Double {
        val lat1 = Math.toRadians(origin.first)
        val lat2 = Math.toRadians(place.path("geocode")[0].asDouble())
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(place.path("geocode")[1].asDouble() - origin.second)
        val a = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(a))
    }

    /** The answer with [items] under [key]; a [code] other than 0 is reported as the answer's error. */
    private fun answer(key: String, items: List<Any>, code: Int, message: String) = mapOf(
        "transId" to UUID.randomUUID().toString(),
        key to items,
        "response" to mapOf<String, Any>(
            "code" to code,
            "message" to message,
            "errors" to if (code == 0) emptyList() else listOf(mapOf("code" to code.toString(), "message" to message)),
        ),
    )

    private companion object {
        const val RADIUS_MILES = 15.0
        val WEEK = listOf("07", "01", "02", "03", "04", "05", "06")
    }
}
