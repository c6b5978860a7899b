/*
 * The web-service replacement's delivery change endpoints (stubs/backend): a receiver's change of
 * a shipment of data.json's "shipments". A change is refused unless the signed-in user is the
 * shipment's receiver and the shipment is not delivered yet; an accepted one changes the shipment
 * and adds the event that its tracking then shows. The carrier locations a package may go to instead
 * are data.json's "locations".
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.UUID

class ChangeDeliveryHandlers : Handlers() {
    init {
        // Delivery on another day: one of the dates offered for the shipment.
        post("rescheduleDelivery/{trackingNumber}/{locale}") { call ->
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = changeable(call, number) ?: return@post refusal(number)
            val date = call.json.path("deliveryDate").asText("")
            val offered = dateOptions(shipment)
            if (date !in offered) {
                return@post error("9270001", "$date is not one of the delivery dates offered for $number: ${offered.joinToString(", ")}")
            }
            shipment.put("deliveryDate", date)
            addEvent(shipment, "The receiver rescheduled the delivery to $date")
            done()
        }
        // Return to the sender, for one of the reasons the carrier offers.
        post("returnPackageToSender/{trackingNumber}") { call ->
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = changeable(call, number) ?: return@post refusal(number)
            val reason = RETURN_REASONS[call.json.path("reasonForReturn").asText("")]
                ?: return@post error("9270005", "${call.json.path("reasonForReturn").asText("")} is not a reason for returning $number")
            shipment.put("status", "Returning to Sender")
            addEvent(shipment, "The receiver asked to return the package to the sender: $reason")
            ok(mapOf("response" to mapOf("transactionId" to UUID.randomUUID().toString(), "success" to true,
                "statusCode" to "000", "statusMsg" to "Success")))
        }
        // Another delivery to the address, with whom to call about it.
        post("redeliverToAddress/{trackingNumber}") { call ->
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = changeable(call, number) ?: return@post refusal(number)
            val contact = call.json.path("requesterContactInfo")
            val name = contact.text("name").trim()
            val phone = contact.text("telephone").trim()
            if (name.isEmpty() || phone.isEmpty()) {
                return@post error("9270006", "A name and a phone number are needed to deliver $number again")
            }
            addEvent(shipment, "The receiver asked for another delivery to the address; contact: $name, $phone")
            ok(mapOf("response" to mapOf("transactionId" to UUID.randomUUID().toString(), "success" to true,
                "statusCode" to "000", "statusMsg" to "Success")))
        }
        // Another address: the package goes to the address given, with whom to call about it there; a change
        // that costs something (data.json's "changeDeliveryCharges" of the request's type, "AA") only with the
        // payment the checkout stored for it.
        post("redirectIxneTra/{trackingNumber}") { call ->
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = changeable(call, number) ?: return@post refusal(number)
            val contact = call.json.path("requesterContactInfo")
            if (contact.text("name").isBlank() || contact.text("telephone").isBlank()) {
                return@post error("9270006", "A name and a phone number are needed to deliver $number to another address")
            }
            val address = call.json.path("newDeliveryAddress").path("addressInfo")
            if (address.text("addressLine1").isBlank() || address.text("city").isBlank() || address.text("postalCode").isBlank()) {
                return@post error("9270009", "The street, city and postal code to deliver $number to are needed")
            }
            val type = call.json.text("requestType").ifEmpty { "AA" }
            val charge = data.path("changeDeliveryCharges").text(type).toDoubleOrNull()
                ?: return@post error("9270011", "$type is not a delivery change offered for $number")
            if (charge > 0 && !call.json.path("paymentContainer").isObject) {
                return@post error("9270012", "A payment is needed for the change of $number to another address")
            }
            val to = shipment.with("to") as ObjectNode
            listOf("line1" to "addressLine1", "city" to "city", "state" to "state", "postalCode" to "postalCode", "country" to "countryCode")
                .forEach { (name, field) -> to.put(name, address.text(field).trim()) }
            to.put("name", contact.text("name").trim())
            addEvent(shipment, "The receiver asked to deliver the package to ${to.text("line1")}, ${to.text("city")} " +
                "${to.text("state")} ${to.text("postalCode")}; contact: ${to.text("name")}")
            done()
        }
        // Leave with a neighbour: the neighbour's name and address, in the delivery address's town.
        post("dravoVex/{trackingNumberOrBarcode}") { call ->
            val number = call.params["trackingNumberOrBarcode"].orEmpty()
            val shipment = changeable(call, number) ?: return@post refusal(number)
            val neighbor = call.json.path("neighborAddress").path("addressInfo")
            val name = neighbor.text("fullName").trim()
            val line = neighbor.text("addressLine1").trim()
            if (name.isEmpty() || line.isEmpty()) {
                return@post error("9270004", "The neighbour's name and address are needed to leave $number with a neighbour")
            }
            shipment.putObject("neighbor").put("name", name).put("line1", line)
            addEvent(shipment, "The receiver asked to leave the package with a neighbour: $name, $line")
            ok(mapOf("response" to mapOf("transactionId" to UUID.randomUUID().toString(), "success" to true,
                "statusCode" to "000", "statusMsg" to "Success")))
        }
        // A delivery window: one of the windows offered on the shipment's delivery day.
        post("submitDeliveryWindow/{trackingNumber}") { call ->
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = changeable(call, number) ?: return@post refusal(number)
            val window = call.json.path("deliveryWindow")
            val start = window.text("startTime")
            val end = window.text("endTime")
            if (WINDOWS.none { it.first == start && it.second == end }) {
                return@post error("9270007", "$start-$end is not one of the delivery windows offered for $number")
            }
            shipment.put("deliveryTime", "$start-$end")
            addEvent(shipment, "The receiver chose the delivery window $start-$end on ${shipment.text("deliveryDate")}")
            done()
        }
        // Delivery to one of the carrier locations: the requester's name and phone, and a location
        // of data.json's "locations"; the package is then delivered there.
        post("submitUpsLocation/{requestType}") { call ->
            val number = call.json.text("trackingNumber")
            val shipment = changeable(call, number) ?: return@post refusal(number)
            val contact = call.json.path("requesterContactInfo")
            if (contact.text("name").isBlank() || contact.text("telephone").isBlank()) {
                return@post error("9270006", "A name and a phone number are needed to deliver $number to a location")
            }
            val id = call.json.path("upsLocation").text("locationId")
            val place = data.path("locations").path("places").firstOrNull { it.text("locationId") == id }
                ?: return@post error("9270008", "$id is not one of the locations offered for $number")
            val address = place.path("address")
            shipment.putObject("deliveryLocation").put("locationId", id).put("name", place.text("locationName"))
            addEvent(shipment, "The receiver asked to deliver the package to ${place.text("locationName")}, " +
                "${address.text("addressLine1")}, ${address.text("city")}; contact: ${contact.text("name").trim()}")
            done()
        }
        // The carrier locations a package may be delivered to instead, near the search's address
        // (the position of its postal code, data.json's "locations.postalCodes") or, without one,
        // near the position searched: those of the filters' types (every type without filters)
        // within the radius in miles, nearest first, at most maximumResults of them.
        post("getUpsLocations") { call ->
            call.user ?: return@post fail(401, "Unauthorized")
            val request = call.json
            val address = request.path("searchAddress").path("addressInfo")
            val origin = if (address.isMissingNode) {
                request.text("searchLatitude").toDoubleOrNull()?.let { lat -> request.text("searchLongitude").toDoubleOrNull()?.let { lat to it } }
            } else {
                data.path("locations").path("postalCodes").path(address.text("postalCode").take(5))
                    .takeIf { it.size() == 2 }?.let { it[0].asDouble() to it[1].asDouble() }
            } ?: return@post ok(mapOf("statusCode" to "400", "errors" to listOf(mapOf("code" to "9590001",
                "message" to "No locations can be found near ${address.text("postalCode").ifEmpty { "that place" }}"))))
            val radius = request.text("searchRadius").toDoubleOrNull() ?: 15.0
            val types = request.path("locationFilters").map { it.asText() }.filter { it in data.path("locations").path("types").fieldNames().asSequence().toSet() }
            val found = data.path("locations").path("places")
                .filter { types.isEmpty() || it.text("locationType") in types }
                .map { it to miles(origin, it) }
                .filter { it.second <= radius }
                .sortedBy { it.second }
                .take(request.text("maximumResults").toIntOrNull() ?: 15)
                .map { (place, distance) -> upsLocation(place, distance) }
            ok(mapOf("statusCode" to "200", "upsLocations" to found, "pickUpResponse" to mapOf("success" to true,
                "statusCode" to "200", "upsLocations" to found,
                "centerPointLatitude" to origin.first.toString(), "centerPointLongitude" to origin.second.toString())))
        }
    }

    /** The shipment [number] when the call's user may change it: its receiver, before delivery. */
    private fun changeable(call: Call, number: String): ObjectNode? {
        val shipment = shipment(number) ?: return null
        val user = call.user ?: return null
        return shipment.takeIf { it.text("userId") == user.text("userId") && it.text("direction") == "toMe" && !delivered(it) }
    }

    /** Why [changeable] gave no shipment: an unknown number, no receiver signed in, or a delivered shipment. */
    private fun refusal(number: String): Reply {
        val shipment = shipment(number) ?: return error("1044", "No information found for $number")
        return when {
            delivered(shipment) -> error("9270002", "$number is delivered; its delivery cannot be changed")
            else -> Reply(403, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to "9270003",
                "message" to "Only the receiver of $number can change its delivery")))))
        }
    }

    private fun shipment(number: String): ObjectNode? =
        list("shipments").firstOrNull { it.text("trackingNumber").equals(number, ignoreCase = true) } as? ObjectNode

    private fun delivered(shipment: JsonNode) = shipment.text("statusCode") == "011"

    private fun addEvent(shipment: ObjectNode, description: String) {
        val city = shipment.path("to")
        val event = Backend.mapper.createObjectNode()
            .put("date", LocalDate.now().toString()).put("time", "")
            .put("location", listOf(city.text("city"), city.text("state"), city.text("country")).joinToString(", "))
            .put("description", description)
        shipment.withArray("events").insert(0, event)
    }

    /** A place of data.json's "locations" as the location search answers it; its week's days numbered from Sunday ("0"). */
    private fun upsLocation(place: JsonNode, distance: Double): Map<String, Any> {
        val address = place.path("address")
        return mapOf(
            "locationId" to place.text("locationId"), "publicLocationId" to place.text("locationId"),
            "locationType" to place.text("locationType"), "name" to place.text("locationName"),
            "latitude" to place.path("geocode")[0].asText(), "longitude" to place.path("geocode")[1].asText(),
            "distance" to "%.1f".format(distance), "distanceUOM" to "MI",
            "storeContactInfo" to mapOf("telephone" to place.text("phone")),
            "storeAddress" to mapOf("addressLine1" to address.text("addressLine1"), "city" to address.text("city"),
                "state" to address.text("state"), "postalCode" to address.text("postalCode"), "countryCode" to address.text("country")),
            "daysOfOperation" to place.path("standardHours").map<JsonNode, Map<String, Any>> { day ->
                val closed = day.path("closed").asBoolean(false)
                mapOf("dayOfWeek" to (day.path("dayOfWeek").asInt() % 7).toString(), "closed" to closed,
                    "hoursOfOperation" to if (closed) emptyList() else listOf(mapOf("startTime" to day.text("openTime"), "endTime" to day.text("closeTime"))))
            },
        )
    }

    /** Great-circle distance in miles from [origin] to a place's geocode. */
    private fun miles(origin: Pair<Double, Double>, place: JsonNode): Double {
        val lat1 = Math.toRadians(origin.first)
        val lat2 = Math.toRadians(place.path("geocode")[0].asDouble())
        val dLon = Math.toRadians(place.path("geocode")[1].asDouble() - origin.second)
        val a = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2.0)
        return 2 * 3958.8 * Math.asin(Math.sqrt(a))
    }

    private fun done() = ok(mapOf("response" to mapOf("transactionId" to UUID.randomUUID().toString(), "success" to true,
        "statusCode" to "200", "statusMsg" to "Success")))

    private fun error(code: String, message: String) =
        Reply(400, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to code, "message" to message)))))

    private fun JsonNode.text(name: String): String = path(name).asText("")

    companion object {
        /** The reasons a receiver may give for returning a package to its sender, by code. */
        val RETURN_REASONS = linkedMapOf("01" to "Refused by the receiver", "02" to "Not ordered", "03" to "Arrived damaged")

        /** The delivery windows offered on a delivery day (start and end, in the 24-hour form of the service). */
        val WINDOWS = (9 until 18 step 3).map { String.format("%02d00", it) to String.format("%02d00", it + 3) }

        /**
         * The delivery change part of [shipment]'s tracking details for [user]: whether the user is its
         * receiver, and, before delivery, the changes offered (another day, leave with a neighbour, return to sender,
         * a pickup location, a delivery window, another address and another delivery to the address) with another
         * day's dates and the delivery windows.
         */
        fun options(shipment: JsonNode, user: ObjectNode?): Map<String, Any> {
            val consignee = user != null && shipment.path("userId").asText() == user.path("userId").asText() &&
                shipment.path("direction").asText() == "toMe"
            val open = shipment.path("statusCode").asText() != "011"
            val dates = if (open) dateOptions(shipment) else emptyList()
            return mapOf(
                "isConsignee" to consignee,
                "deliveryOptions" to (if (open) mapOf("FD" to "FD", "LWN" to "LW", "RTS" to "RS", "RETAIL" to "UR", "CDW" to "CDW", "RD" to "AA", "RMA" to "RA").map { (feature, code) ->
                    mapOf("featureName" to feature, "displayEligible" to true, "interceptOption" to code) } else emptyList()) +
                    UpgradeHandlers.options(shipment, dates),
                "confirmedDeliveryTimes" to if (open) WINDOWS.map { (start, end) -> mapOf("startTime" to start, "endTime" to end) } else emptyList(),
                "reasonOptionsForRTS" to if (open) RETURN_REASONS.map { (code, text) -> mapOf("code" to code, "description" to text) } else emptyList(),
                "dateOptionsFD" to dates.map { date ->
                    val day = LocalDate.parse(date).dayOfWeek
                    mapOf("date" to date, "dayOfWeekNumber" to day.value.toString(),
                        "dayOfWeekText" to day.name.lowercase().replaceFirstChar { it.uppercase() })
                },
            )
        }

        /** The days a shipment may be delivered on instead: the three working days after its delivery date. */
        fun dateOptions(shipment: JsonNode): List<String> {
            var day = LocalDate.parse(shipment.path("deliveryDate").asText())
            val dates = mutableListOf<String>()
            while (dates.size < 3) {
                day = day.plusDays(1)
                if (day.dayOfWeek != DayOfWeek.SATURDAY && day.dayOfWeek != DayOfWeek.SUNDAY) dates += day.toString()
            }
            return dates
        }
    }
}
