/*
 * The web-service replacement's alternate delivery location endpoints (stubs/backend): the
 * locations near an address and the details of chosen locations, computed from the "locations" of
 * data.json (each with its address, type, position and opening hours; "postalCodes" gives the
 * position of each postal code the search addresses use).
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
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
            ok(answer("retailLocations", found, 0, "Success"))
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
                fields["distance"] = origin?.let { "%.1f".format(miles(it, place)) } ?: ""
                fields["uom"] = "MI"
                fields
            }
            ok(answer("locationDetails", details, 0, "Success"))
        }
    }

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
    }
}
