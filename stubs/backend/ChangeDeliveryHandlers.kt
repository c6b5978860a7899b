/*
 * The web-service replacement's delivery change endpoints (stubs/backend): a receiver's change of
 * a shipment of data.json's "shipments". A change is refused unless the signed-in user is the
 * shipment's receiver and the shipment is not delivered yet; an accepted one changes the shipment
 * and adds the event that its tracking then shows.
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

    private fun done() = ok(mapOf("response" to mapOf("transactionId" to UUID.randomUUID().toString(), "success" to true,
        "statusCode" to "200", "statusMsg" to "Success")))

    private fun error(code: String, message: String) =
        Reply(400, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to code, "message" to message)))))

    private fun JsonNode.text(name: String): String = path(name).asText("")

    companion object {
        /**
         * The delivery change part of [shipment]'s tracking details for [user]: whether the user is its
         * receiver, and, before delivery, the change offered (delivery on another day) with its dates.
         */
        fun options(shipment: JsonNode, user: ObjectNode?): Map<String, Any> {
            val consignee = user != null && shipment.path("userId").asText() == user.path("userId").asText() &&
                shipment.path("direction").asText() == "toMe"
            val open = shipment.path("statusCode").asText() != "011"
            val dates = if (open) dateOptions(shipment) else emptyList()
            return mapOf(
                "isConsignee" to consignee,
                "deliveryOptions" to if (open) listOf(mapOf("featureName" to "FD", "displayEligible" to true, "interceptOption" to "FD")) else emptyList(),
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
