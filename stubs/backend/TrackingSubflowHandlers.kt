/*
 * The web-service replacement's endpoints of the tracking sub-flows (stubs/backend): the delivery
 * instructions a signed-in user leaves on a shipment (where to leave it, a note for the driver, the
 * release without signature), saved on data.json's "shipments", and the correction of a shipment's
 * delivery address, checked against data.json's "addressDirectory" (the addresses the carrier
 * delivers to): a known address is saved on the shipment (and the shipment's notice asking for the
 * correction is answered), an unknown one answers the known
 * addresses nearest to it as candidates, and one with none near it answers the "cannot verify" error.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode

class TrackingSubflowHandlers : Handlers() {
    init {
        post("submitDeliveryInstructions/{trackingNumber}") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = shipment(number) as? ObjectNode ?: return@post error(400, "1044", "No information found for $number")
            if (shipment.text("userId") != user.text("userId")) return@post error(403, "9000", "The shipment $number is not yours")
            if (shipment.text("statusCode") == "011") return@post error(400, "9101", "The shipment $number was already delivered")
            val given = call.json.path("deliveryInstructions")
            val fields = listOf("leaveAtCode", "leaveAtDescription", "customerInstruction", "securityCode").filter { given.text(it).isNotEmpty() }
            // "1" (or true) authorises the driver to leave it without a signature.
            val release = given.path("allowDriverRelease").asText("").let { it == "1" || it.equals("true", true) || it.equals("Y", true) }
            // "0" withdraws an authorisation given before.
            val withdraw = given.path("allowDriverRelease").asText("") == "0"
            if (fields.isEmpty() && !release && !withdraw) return@post error(400, "9102", "No delivery instructions were given")
            val saved = shipment.get("deliveryInstructions") as? ObjectNode ?: shipment.putObject("deliveryInstructions")
            for (name in fields) saved.put(name, given.text(name))
            if (release) saved.put("allowDriverRelease", "1").put("authorizationWaivedForASR", given.path("authorizationWaivedForASR").asBoolean(false))
            if (withdraw) saved.remove(listOf("allowDriverRelease", "authorizationWaivedForASR"))
            ok(mapOf("response" to mapOf("success" to true, "statusCode" to "200", "statusMsg" to "Success",
                "transactionId" to call.header("transId").orEmpty(), "deliveryInstructions" to saved)))
        }
        post("correctAddress/{trackingNumber}") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val number = call.params["trackingNumber"].orEmpty()
            val shipment = shipment(number) as? ObjectNode ?: return@post error(400, "1044", "No information found for $number")
            if (shipment.text("userId") != user.text("userId")) return@post error(403, "9000", "The shipment $number is not yours")
            val entered = call.json.path("newDeliveryAddress").path("address")
            val line1 = entered.text("addressLine1")
            val known = list("addressDirectory").firstOrNull { sameLine(it.text("line1"), line1) && it.text("postalCode") == entered.text("postalCode") }
            if (known != null) {
                // A known address becomes the shipment's delivery address.
                val to = shipment.get("to") as? ObjectNode ?: shipment.putObject("to")
                for (name in listOf("line1", "city", "state", "postalCode", "country")) to.put(name, known.text(name))
                // The notice asking for the correction (type 16) is answered.
                (shipment.get("notifications") as? ArrayNode)?.let { n -> (n.size() - 1 downTo 0).filter { n[it].path("type").asInt() == 16 }.forEach { n.remove(it) } }
                return@post ok(mapOf("statusCode" to "000", "transId" to call.header("transId").orEmpty(),
                    "addressVerificationResult" to mapOf("code" to "0")))
            }
            val candidates = candidates(entered)
            if (candidates.isEmpty()) return@post error(400, "800", "The address $line1 could not be verified")
            ok(mapOf("statusCode" to "", "transId" to call.header("transId").orEmpty(),
                "addressVerificationResult" to mapOf("code" to if (candidates.size == 1) "1" else "2"),
                "candidateDeliveryAddress" to candidates.map { a ->
                    mapOf("addressLine1" to a.text("line1"), "city" to a.text("city"), "state" to a.text("state"),
                        "postalCode" to a.text("postalCode"), "countryCode" to a.text("country"))
                }))
        }
    }

    companion object {
        /**
         * The delivery instructions the details of [s] show: those saved on it, and whether its
         * owner ([user]) may still authorise the release (until it is delivered) or has done so.
         */
        fun deliveryInstructions(s: JsonNode, user: ObjectNode?): Map<String, Any> {
            val saved = s.path("deliveryInstructions")
            val owner = user != null && user.path("userId").asText("") == s.path("userId").asText("")
            val open = owner && s.path("statusCode").asText("") != "011"
            return mapOf(
                "leaveAtCode" to saved.path("leaveAtCode").asText(""), "leaveAtDescription" to saved.path("leaveAtDescription").asText(""),
                "customerInstruction" to saved.path("customerInstruction").asText(""),
                "leaveAtEligible" to open, "securityCodeEligible" to open, "securityCodeExists" to saved.has("securityCode"),
                "driverReleaseEligible" to open, "driverReleaseExists" to (saved.path("allowDriverRelease").asText("") == "1"),
                "allowDriverRelease" to (saved.path("allowDriverRelease").asText("") == "1"),
            )
        }
    }

    private fun shipment(number: String): JsonNode? = list("shipments").firstOrNull { it.text("trackingNumber").equals(number, ignoreCase = true) }

    /**
     * The directory's addresses in the entered postal code, or else in the entered city and state,
     * whose street shares a word or the house number with the entered line, the closest first.
     */
    private fun candidates(entered: JsonNode): List<JsonNode> {
        val words = words(entered.text("addressLine1"))
        val near = list("addressDirectory").filter {
            it.text("postalCode") == entered.text("postalCode") ||
                (it.text("city").equals(entered.text("city"), true) && it.text("state").equals(entered.text("state"), true))
        }
        return near.map { it to (words intersect words(it.text("line1"))).size }
            .filter { it.second > 0 }
            .sortedByDescending { it.second }
            .take(3)
            .map { it.first }
    }

    private fun words(line: String) = line.uppercase().split(Regex("[^A-Z0-9]+")).filter { it.isNotEmpty() }.toSet()

    private fun sameLine(a: String, b: String) = words(a) == words(b) && a.isNotBlank()

    private fun error(status: Int, code: String, message: String) =
        Reply(status, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to code, "message" to message)))))

    private fun JsonNode.text(name: String): String = path(name).asText("")
}
