/*
 * The web-service replacement's home page endpoints (stubs/backend): the signed-in user's packages
 * ("To me", "From me", delivered), the list of tracked numbers and the user's track history, all
 * computed from data.json's "shipments" and "trackHistory". Removing a number from the history
 * takes its package off the home page; a labelled shipment of the user's can be voided; the
 * shipments the user saved unfinished come from "shipSessions"; a scanned number's label details,
 * duty disputes and scanned documents come from its shipment. The user's healthcare packages (her
 * shipments with a "healthcare" leg) come with the home page, each at its stage.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

class HomeHandlers : Handlers() {
    init {
        get("api/molws/v2/homepage/addresstoken") { call -> addressToken(call) }
        post("api/molws/v2/homepage/addresstoken") { call -> addressToken(call) }
        post("api/molws/v2/homepage/tracklist") { call -> ok(trackList(call.json.path("trackingNumbers").map { it.asText() })) }
        // The track list of the numbers tracked on the device (the items posted), signed in or not.
        post("getTrackHistory") { call -> ok(trackList(call.json.map { it.path("trackingNumber").asText() })) }
        delete("deleteTrackHistory") { call ->
            val user = call.user ?: return@delete fail(401, "Unauthorized")
            val number = call.query["trkNumber"].orEmpty()
            val entries = list("trackHistory")
            val index = entries.indexOfFirst { it.text("userId") == user.text("userId") && it.text("trackingNumber") == number }
            if (index < 0) return@delete ok(historyAnswer(emptyList(), "0", "No such number in the track history"))
            entries.remove(index)
            ok(historyAnswer(emptyList()))
        }
        // A shipment of the user's that is only labelled (not yet with the carrier) is voided: it
        // leaves the "From me" list; one picked up or another user's is refused.
        delete("cancelVoidShipment/{shipmentIdNumber}") { call ->
            val user = call.user ?: return@delete fail(401, "Unauthorized")
            val s = shipment(call.params["shipmentIdNumber"].orEmpty())
                ?.takeIf { it.text("userId") == user.text("userId") && it.text("direction") == "fromMe" }
                ?: return@delete fail(404, "No such shipment")
            if (s.text("statusCode") != "003" || s.path("voided").asBoolean()) return@delete fail(400, "The shipment can no longer be voided")
            (s as ObjectNode).put("voided", true)
            ok(mapOf("response" to mapOf("errors" to emptyList<Any>())))
        }
        // The scanner's duty path: a scanned number's label details, its duty disputes and its
        // scanned documents, from the shipment's data ("disputes", "documents"); an unknown number
        // is not found.
        post("getLabelDetails") { call ->
            call.user ?: return@post fail(401, "Unauthorized")
            val s = shipment(call.json.path("trackingNumber").asText()) ?: return@post fail(404, "No such shipment")
            ok(mapOf("shipments" to listOf(trackItem(s) + mapOf("service" to s.text("service"), "packageCount" to s.text("packageCount")))))
        }
        post("getDisputeHistory") { call ->
            call.user ?: return@post fail(401, "Unauthorized")
            val s = shipment(call.json.path("trackingNumber").asText()) ?: return@post fail(404, "No such shipment")
            ok(mapOf("trackingNumber" to s.text("trackingNumber"), "disputes" to (s.path("disputes").takeIf { it.isArray } ?: emptyList<Any>())))
        }
        get("getScanDocData/{trackingNumber}") { call ->
            call.user ?: return@get fail(401, "Unauthorized")
            val s = shipment(call.params["trackingNumber"].orEmpty()) ?: return@get fail(404, "No such shipment")
            ok(mapOf("trackingNumber" to s.text("trackingNumber"), "documents" to (s.path("documents").takeIf { it.isArray } ?: emptyList<Any>())))
        }
        // The user's shipments started and saved unfinished ("shipSessions"), which home's ship
        // tab offers to resume.
        get("getMinolinSession") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            val items = list("shipSessions").filter { it.text("userId") == user.text("userId") }
                .map { (it as ObjectNode).deepCopy().apply { remove("userId") } }
            ok(mapOf("timeStamp" to java.time.Instant.now().toString(), "totalResults" to items.size, "sessionItems" to items))
        }
    }

    /** The home page of the signed-in user: the packages of the track history, by direction. */
    private fun addressToken(call: Call): Reply {
        val user = call.user ?: return fail(401, "Unauthorized")
        val mine = history(user).mapNotNull { shipment(it) }.filter { it.text("userId") == user.text("userId") }
        val toMe = mine.filter { it.text("direction") == "toMe" && !delivered(it) }
        val fromMe = mine.filter { it.text("direction") == "fromMe" && !it.path("voided").asBoolean() }
        val deliveredToMe = mine.filter { it.text("direction") == "toMe" && delivered(it) }
        val toMeTab = toMe.groupBy { it.text("deliveryDate") }.toSortedMap().map { (date, group) ->
            mapOf("bucketKey" to compact(date), "displayBucketTitle" to date,
                "bucketGroups" to listOf(mapOf("groupDate" to compact(date), "displayGroupTimeValue" to group[0].text("deliveryTime"),
                    "displayGroupMilestone" to group[0].text("status"),
                    "shipments" to group.map { toMeShipment(it) })))
        }
        return ok(mapOf(
            "AddressToken" to (call.header("AddressToken")?.takeIf { it.isNotBlank() } ?: user.text("uuid")),
            "toMeTab" to toMeTab,
            "fromMeTab" to fromMe.map { fromMeItem(it) },
            "deliveredTab" to deliveredTab(deliveredToMe),
            "response" to mapOf("errors" to emptyList<Any>()),
            "HomepageSummary" to mapOf("trackCount" to mine.size, "toMeCount" to toMe.size, "fromMeCount" to fromMe.size,
                "deliveredCount" to deliveredToMe.size),
            "homeHealthSummary" to list("shipments").mapNotNull { healthcare(it, user) },
        ))
    }

    companion object {
        /**
         * [s] as a healthcare package of [user]'s (a shipment of hers with a "healthcare" leg: the
         * "kit" sent to her or its "return"), or null: the type code of its stage (the kit on the way
         * 01 or delivered 02, its return labelled 03, on the way 07 or delivered 08), that stage's
         * texts from "healthcareStages", and the healthcare provider (the other party).
         */
        fun healthcare(s: JsonNode, user: JsonNode?): Map<String, String>? {
            if (user == null || s.path("userId").asText() != user.path("userId").asText()) return null
            val delivered = s.path("statusCode").asText() == "011"
            val code = when (s.path("healthcare").asText()) {
                "kit" -> if (delivered) "02" else "01"
                "return" -> if (delivered) "08" else if (s.path("statusCode").asText() == "003") "03" else "07"
                else -> return null
            }
            val stage = Backend.data.path("healthcareStages").path(code)
            return mapOf("trackingNumber" to s.path("trackingNumber").asText(), "typeCode" to code,
                "shipper" to s.path(if (s.path("direction").asText() == "toMe") "from" else "to").path("name").asText(),
                "message" to stage.path("message").asText(), "messageCTA" to stage.path("messageCTA").asText())
        }
    }

    /** The arriving and the delivered packages among [numbers]. */
    private fun trackList(numbers: List<String>) = mapOf("response" to mapOf("errors" to emptyList<Any>()),
        "trackTab" to numbers.mapNotNull { shipment(it) }.filter { !delivered(it) }.map { trackItem(it) },
        "deliveredTab" to deliveredTab(numbers.mapNotNull { shipment(it) }.filter { delivered(it) }))

    private fun history(user: ObjectNode): List<String> =
        list("trackHistory").filter { it.text("userId") == user.text("userId") }.map { it.text("trackingNumber") }

    private fun shipment(number: String): JsonNode? = list("shipments").firstOrNull { it.text("trackingNumber") == number }

    private fun delivered(s: JsonNode) = s.text("statusCode") == "011"

    private fun compact(date: String) = date.replace("-", "")

    private fun JsonNode.text(name: String): String = path(name).asText("")

    private fun place(a: JsonNode) = mapOf("city" to a.text("city"), "stateProvince" to a.text("state"), "countryCode" to a.text("country"))

    private fun toMeShipment(s: JsonNode) = mapOf(
        "trackingNumber" to s.text("trackingNumber"), "nickname" to s.text("nickname"),
        "currentStatusCode" to s.text("statusCode"), "currentStatusDescription" to s.text("status"),
        "milestoneDescription" to s.text("status"), "dateValue" to compact(s.text("deliveryDate")),
        "displayDateValue" to s.text("deliveryDate"), "displayTimeValue" to s.text("deliveryTime"),
        "shipFromName" to s.path("from").text("name"), "type" to s.text("service"), "notifications" to (s.get("notifications") ?: emptyList<Any>()),
        "lastActivityDateTime" to s.path("events").path(0).let { "${it.text("date")} ${it.text("time")}".trim() },
    )

    private fun fromMeItem(s: JsonNode) = mapOf(
        "trackingNumber" to s.text("trackingNumber"), "type" to s.text("service"),
        "currentStatusCode" to s.text("statusCode"), "currentStatusDescription" to s.text("status"),
        "dateValue" to compact(s.text("deliveryDate")), "shippedDate" to compact(s.text("shipDate")),
        "packageCount" to s.text("packageCount"), "formsgroupID" to s.text("formsGroupID"),
        "shipToAddress" to mapOf("name" to s.path("to").text("name"), "address" to place(s.path("to"))),
        "shipFromAddress" to mapOf("name" to s.path("from").text("name"), "address" to place(s.path("from"))),
    )

    private fun trackItem(s: JsonNode) = mapOf(
        "trackingNumber" to s.text("trackingNumber"), "nickname" to s.text("nickname"),
        "currentStatusCode" to s.text("statusCode"), "currentStatusDescription" to s.text("status"),
        "milestoneDescription" to s.text("status"), "dateValue" to compact(s.text("deliveryDate")),
        "displayDateValue" to s.text("deliveryDate"), "displayTimeValue" to s.text("deliveryTime"),
        "shipFromName" to s.path("from").text("name"),
        "shipToAddress" to mapOf("name" to s.path("to").text("name"), "address" to mapOf(
            "AddressLine" to listOf(s.path("to").text("line1")), "City" to s.path("to").text("city"),
            "StateProvinceCode" to s.path("to").text("state"), "PostalCode" to s.path("to").text("postalCode"),
            "CountryCode" to s.path("to").text("country"))),
    )

    private fun deliveredTab(delivered: List<JsonNode>) = delivered.groupBy { it.text("deliveryDate") }.toSortedMap(reverseOrder()).map { (date, group) ->
        mapOf("bucketKey" to compact(date), "displayBucketTitle" to date,
            "bucketGroups" to listOf(mapOf("groupDate" to compact(date), "displayGroupDate" to date,
                "displayGroupTimeValue" to group[0].text("deliveryTime"), "shipments" to group.map { trackItem(it) })))
    }

    private fun historyAnswer(rows: List<Map<String, String>>, code: String = "1", description: String = "Success") =
        mapOf("TrackHistoryResponse" to mapOf("TrackHistoryData" to rows,
            "Response" to mapOf("ResponseStatus" to mapOf("Code" to code, "Description" to description))))
}
