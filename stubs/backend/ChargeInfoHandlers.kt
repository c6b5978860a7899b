/*
 * The web-service replacement's charge info endpoint (stubs/backend): what a delivery change of a
 * shipment of data.json's "shipments" costs. Each rating request's option is charged as
 * data.json's "changeDeliveryCharges" lists it, in the currency of the delivery country's
 * "enrollmentCharges" (USD when it has none); the grand total is their sum. The checkout's change
 * itself (changeDelivery) is taken from the shipment's receiver before delivery, and only with a
 * payment when its option costs anything; it moves the delivery date or address as asked.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Locale
import java.util.UUID

class ChargeInfoHandlers : Handlers() {
    init {
        post("getChargeInfo") { call ->
            val requests = call.json.path("ratingRequest").toList()
            if (requests.isEmpty()) return@post error("9270010", "No rating request was sent")
            val charges = Backend.data.path("changeDeliveryCharges")
            val lines = mutableListOf<Map<String, Any>>()
            var total = 0.0
            for (request in requests) {
                val number = request.path("trackingNumber").asText("")
                val shipment = list("shipments").firstOrNull { it.path("trackingNumber").asText("").equals(number, ignoreCase = true) }
                    ?: return@post error("1044", "No information found for $number")
                val option = request.path("interceptOption").asText("")
                val charge = charges.path(option).takeIf { it.isTextual }?.asText()?.toDoubleOrNull()
                    ?: return@post error("9270011", "$option is not a delivery change offered for $number")
                val country = shipment.path("to").path("country").asText("US")
                val currency = Backend.data.path("enrollmentCharges").path(country).path("currency").asText("USD").ifEmpty { "USD" }
                total += charge
                lines += mapOf("interceptCharge" to money(charge), "transportationCharge" to money(0.0),
                    "totalCharge" to money(charge), "chargeCurrency" to currency)
            }
            ok(mapOf("response" to mapOf("transactionId" to UUID.randomUUID().toString(), "success" to true,
                "statusCode" to "000", "statusMsg" to "Success", "interceptGrandTotal" to money(total),
                "transportationGrandTotal" to money(0.0), "taxesGrandTotal" to money(0.0), "preTaxGrandTotal" to money(total),
                "grandTotalCharge" to money(total), "chargeInfo" to lines)))
        }
    }

    init {
        post("changeDelivery/{trackingNumber}") { call ->
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = list("shipments").firstOrNull { it.path("trackingNumber").asText("").equals(number, ignoreCase = true) }
                as? ObjectNode ?: return@post error("1044", "No information found for $number")
            val user = call.user
            if (user == null || shipment.path("userId").asText("") != user.path("userId").asText("") || shipment.path("direction").asText("") != "toMe") {
                return@post Reply(403, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to "9270003",
                    "message" to "Only the receiver of $number can change its delivery")))))
            }
            if (shipment.path("statusCode").asText("") == "011") return@post error("9270002", "$number is delivered; its delivery cannot be changed")
            val option = call.json.path("option").asText("")
            val charge = Backend.data.path("changeDeliveryCharges").path(option).asText("").toDoubleOrNull()
                ?: return@post error("9270011", "$option is not a delivery change offered for $number")
            val payment = call.json.path("paymentDetails")
            if (charge > 0 && payment.path("paymentType").asText("").isEmpty()) {
                return@post error("9270012", "A payment is needed for the ${money(charge)} that $option costs")
            }
            val date = call.json.path("newDeliveryDate").asText("")
            if (date.isNotEmpty()) shipment.put("deliveryDate", date)
            val address = call.json.path("newDeliveryAddress")
            if (address.path("addressLine1").asText("").isNotEmpty()) {
                val to = shipment.with("to") as ObjectNode
                to.put("line1", address.path("addressLine1").asText("")).put("city", address.path("city").asText(""))
                    .put("state", address.path("state").asText("")).put("postalCode", address.path("postalCode").asText(""))
                    .put("country", address.path("countryCode").asText(""))
            }
            ok(mapOf("statusCode" to "000", "newDeliveryDate" to shipment.path("deliveryDate").asText(""),
                "newDeliveryAddress" to if (address.isObject) address else null))
        }
    }

    private fun money(value: Double) = String.format(Locale.US, "%.2f", value)

    private fun error(code: String, message: String) =
        Reply(400, mapOf("response" to mapOf("success" to false, "statusCode" to code, "statusMsg" to message,
            "errors" to listOf(mapOf("code" to code, "message" to message)))))

    private fun JsonNode.toList(): List<JsonNode> = if (isArray) elements().asSequence().toList() else emptyList()
}
