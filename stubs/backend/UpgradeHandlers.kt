/*
 * The web-service replacement's service upgrade endpoint (stubs/backend): a shipment of data.json's
 * "shipments" sent with a service that "serviceUpgrades" lists (SurePost) is upgraded to the
 * service named there (Ground). Its tracking details offer the upgrade alone (UGD) and the upgrade
 * with a change of delivery (URD a new address, URETAIL a pick-up at a location, UFD a new date),
 * each at its charge; the upgrade is refused unless the signed-in user is the receiver, the
 * shipment is not delivered and its service is one that can be upgraded.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate
import java.util.UUID

class UpgradeHandlers : Handlers() {
    init {
        post("upgradeDeliveryService/{trackingNumber}") { call ->
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = list("shipments").firstOrNull { it.text("trackingNumber").equals(number, ignoreCase = true) } as? ObjectNode
                ?: return@post error(400, "1044", "No information found for $number")
            val user = call.user
            if (user == null || shipment.text("userId") != user.text("userId") || shipment.text("direction") != "toMe") {
                return@post error(403, "9270003", "Only the receiver of $number can upgrade its service")
            }
            if (shipment.text("statusCode") == "011") {
                return@post error(400, "9270002", "$number is delivered; its service cannot be upgraded")
            }
            val upgrade = Backend.data.path("serviceUpgrades").path(shipment.text("service"))
            if (upgrade.isMissingNode) {
                return@post error(400, "9270010", "The ${shipment.text("service")} service of $number cannot be upgraded")
            }
            val to = upgrade.text("to")
            shipment.put("service", to)
            val place = shipment.path("to")
            shipment.withArray("events").insert(0, Backend.mapper.createObjectNode()
                .put("date", LocalDate.now().toString()).put("time", "")
                .put("location", listOf(place.text("city"), place.text("state"), place.text("country")).joinToString(", "))
                .put("description", "The receiver upgraded the service to $to"))
            ok(mapOf("response" to mapOf("transactionId" to UUID.randomUUID().toString(), "success" to true,
                "statusCode" to "000", "statusMsg" to "Success")))
        }
    }

    private fun error(status: Int, code: String, message: String) =
        Reply(status, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to code, "message" to message)))))

    companion object {
        /**
         * The upgrade options of [shipment] for its tracking details: none unless its service can be
         * upgraded and it is not delivered. The new date (UFD) is offered only when delivery days
         * ([dates]) are, the address and location changes only inside the shipment's country of
         * delivery's upgrade (a US address).
         */
        fun options(shipment: JsonNode, dates: List<String>): List<Map<String, Any>> {
            val upgrade = Backend.data.path("serviceUpgrades").path(shipment.path("service").asText(""))
            if (upgrade.isMissingNode || shipment.path("statusCode").asText("") == "011") return emptyList()
            val domestic = shipment.path("to").path("country").asText("") == "US"
            return listOf("UGD" to true, "URD" to domestic, "URETAIL" to domestic, "UFD" to dates.isNotEmpty()).map { (feature, eligible) ->
                mapOf("featureName" to feature, "displayEligible" to eligible, "totalCharge" to upgrade.path("charges").text(feature),
                    "currencyCode" to "USD")
            }
        }

        private fun JsonNode.text(name: String): String = path(name).asText("")
    }

    private fun JsonNode.text(name: String): String = path(name).asText("")
}
