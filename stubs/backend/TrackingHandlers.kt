/*
 * The web-service replacement's tracking endpoints (stubs/backend): a shipment's tracking details and
 * history (with the carrier's notices on it, its owner's contact and the postal service's number of a package handed over to it), its delivery photo and the nickname saved in the user's
 * track history, the postal service's tracking of a package handed over to it (a shipment's "postal" leg, by its
 * "postalNumber"), all computed from data.json's "shipments" (and "deliveryPhotos" for the photos the driver took). A number the data
 * doesn't hold answers the tracking service's "no such number" error.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

class TrackingHandlers : Handlers() {
    init {
        get("api/molws/v2/tracking/details/{trackingNumber}") { call ->
            val shipment = shipment(call.params["trackingNumber"].orEmpty())
                ?: return@get notFound(call.params["trackingNumber"].orEmpty())
            ok(details(shipment, call.user))
        }
        get("api/track/deliveryphoto/v1/photos/{trackingNumber}") { call ->
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = shipment(number) ?: return@get notFound(number)
            val photo = list("deliveryPhotos").firstOrNull { it.text("trackingNumber") == number }
            when {
                photo == null -> ok(mapOf("response" to photoError("No delivery photo for $number")))
                // The service shows the photo only to a caller who knows where the package went.
                call.query["postalCode"] != shipment.path("to").text("postalCode") ->
                    ok(mapOf("response" to photoError("The postal code does not match the delivery address")))
                else -> ok(mapOf("response" to mapOf("statusCode" to "200", "clientTransId" to call.header("transId").orEmpty(),
                    "photoImage" to photo.text("photoImage"), "width" to photo.text("width"), "height" to photo.text("height"))))
            }
        }
        // The postal service's tracking of a package handed over to it, by its number there: the
        // leg's status and its events; a number with no postal leg in the data answers its error.
        get("api/molws/v2/tracking/usps/{trackingNumber}") { call ->
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = list("shipments").firstOrNull { number.isNotEmpty() && it.text("postalNumber") == number && it.has("postal") }
                ?: return@get ok(mapOf("trackingNumber" to number, "response" to mapOf("errors" to listOf(
                    mapOf("code" to "404", "message" to "The postal service has no record of $number")))))
            val postal = shipment.path("postal")
            ok(mapOf("trackingNumber" to number, "statusCategory" to postal.text("statusCategory"),
                "statusSummary" to postal.text("statusSummary"),
                "trackingEvents" to postal.path("events").map { e ->
                    mapOf("eventType" to e.text("type"), "eventDescription" to e.text("description"),
                        "eventTimestamp" to e.text("timestamp"), "GMTTimestamp" to e.text("timestamp") + "Z",
                        "eventCity" to e.text("city"), "eventState" to e.text("state"), "eventZIP" to e.text("zip"))
                }))
        }
        post("updateTrackHistory") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val rows = call.json.path("TrackHistoryUpdateRequest").path("TrackHistoryData")
            val history = list("trackHistory")
            for (row in rows) {
                val number = row.text("InquiryNumber")
                val shipment = shipment(number) as? ObjectNode ?: return@post fail(400, "No shipment $number")
                shipment.put("nickname", row.text("InquiryNickname"))
                if (history.none { it.text("userId") == user.text("userId") && it.text("trackingNumber") == number }) {
                    history.addObject().put("userId", user.text("userId")).put("trackingNumber", number)
                }
            }
            ok(mapOf("TrackHistoryResponse" to mapOf("Response" to mapOf("ResponseStatus" to mapOf("Code" to "1", "Description" to "Success")))))
        }
    }

    private fun shipment(number: String): JsonNode? = list("shipments").firstOrNull { it.text("trackingNumber").equals(number, ignoreCase = true) }

    /** The tracking service's answer for an unknown number: its "not found" error (1044). */
    private fun notFound(number: String) =
        Reply(400, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to "1044", "message" to "No information found for $number")))))

    private fun photoError(message: String) = mapOf("statusCode" to "404", "errors" to listOf(mapOf("code" to "404", "message" to message)))

    /** The details of [s] as the tracking service answers them; its nickname only to its owner. */
    private fun details(s: JsonNode, user: ObjectNode?): Map<String, Any> {
        val photo = list("deliveryPhotos").any { it.text("trackingNumber") == s.text("trackingNumber") }
        return mapOf(
            "shipmentDetails" to mapOf(
                "trackingNumber" to s.text("trackingNumber"), "inquiryNumberValue" to s.text("trackingNumber"),
                "nickname" to if (user != null && user.text("userId") == s.text("userId")) s.text("nickname") else "",
                "currentStatusCode" to s.text("statusCode"), "currentStatusDescription" to s.text("status"),
                "displayDeliveryLabel" to if (s.text("statusCode") == "011") "Delivered On" else "Estimated Delivery",
                "displayDeliveryValue" to "${s.text("deliveryDate")} ${s.text("deliveryTime")}".trim(),
                "shipperName" to s.path("from").text("name"), "serviceLevelDescription" to s.text("service"),
                "serviceLevelCode" to Backend.data.path("serviceCodes").path(s.text("service")).asText(""),
                // The number the postal service carries it under, once handed over to it for the last leg.
                "postalServiceTrackingNumber" to s.text("postalNumber"),
                "shipFromAddress" to address(s.path("from")), "shipToAddress" to address(s.path("to")),
                "deliveryPhoto" to mapOf("photoCaptureInd" to if (photo) "Y" else "N", "photoDispositionCode" to if (photo) "V" else "",
                    "postalCode" to s.path("to").text("postalCode")),
                // To its owner, a healthcare package at its stage, as home lists it.
                "homeHealthInfo" to HomeHandlers.healthcare(s, user),
            ),
            "shipmentDeliveryInstructions" to TrackingSubflowHandlers.deliveryInstructions(s, user),
            // Its owner's contact, as the user's profile holds it.
            "enrollmentOptions" to if (user != null && user.text("userId") == s.text("userId")) mapOf("contactInfo" to mapOf(
                "name" to "${user.text("firstName")} ${user.text("lastName")}".trim(), "emailAddress" to user.text("email"),
                "phone" to mapOf("number" to user.text("phone"))),
                // The delivery address of the owner's membership, where one is enrolled.
                "contactAddress" to enrolledAddress(user)) else emptyMap<String, Any>(),
            "welviNixOptions" to ChangeDeliveryHandlers.options(s, user),
            // The carrier's notices on the shipment (an address to correct, ...), each with its type.
            "notifications" to s.path("notifications").map { n ->
                mapOf("type" to n.path("type").asInt(-1), "message" to n.text("message"),
                    "critical" to n.path("critical").asBoolean(false), "hasCTA" to n.path("hasCTA").asBoolean(false))
            },
            "activity" to s.path("events").map { e ->
                val place = e.text("location").split(",").map { it.trim() }
                mapOf("city" to place.getOrElse(0) { "" }, "stateProvinceCode" to place.getOrElse(1) { "" },
                    "countryCode" to place.getOrElse(2) { "" }, "displayDate" to e.text("date"), "displayTime" to e.text("time"),
                    "description" to e.text("description"), "activityCode" to e.text("code"),
                    // The time of the event in GMT (the data's times are taken as GMT).
                    "gmtDate" to e.text("date").replace("-", ""), "gmtTime" to if (e.text("time").isEmpty()) "" else e.text("time") + ":00")
            },
        )
    }

    /** The delivery address of [user]'s membership as the enrollment's contact address; none without a membership. */
    private fun enrolledAddress(user: ObjectNode): Map<String, Any> {
        val a = list("memberships").firstOrNull { it.text("userId") == user.text("userId") }?.path("deliveryAddress")
            ?: return emptyMap()
        return mapOf("addressLine" to listOf(a.text("addressLine1"), a.text("addressLine2")).filter { it.isNotEmpty() },
            "city" to a.text("city"), "state" to a.text("state"), "postalCode" to a.text("postalCode"), "countryCode" to a.text("country"))
    }

    private fun address(a: JsonNode) = mapOf("addressLine1" to a.text("line1"), "attentionName" to a.text("name"),
        "city" to a.text("city"), "state" to a.text("state"), "postalCode" to a.text("postalCode"), "countryCode" to a.text("country"))

    private fun JsonNode.text(name: String): String = path(name).asText("")
}
