/*
 * The web-service replacement's store-pass endpoints (stubs/backend): the signed-in user's in-store
 * activities that the pass's activity list asks for (TransactionFetchFlow, GET
 * api/molws/v2/store/transactions?integrator=EPA), and the one-time value the pass's QR code is made
 * from (NonceQRRepository, POST AppConfig.qrNonceUrl). Activities come from data.json's
 * "storePass.activities" of the token's user and the asked integrator, newest first; each carries its
 * store from "locations.places" (by locationId), its shipments and tenders, and a total computed as
 * the shipments' charges plus tax less discount. A nonce is a new random value for the token's user,
 * valid for "storePass.nonceLifetimeSeconds" (its "exp" in epoch seconds), kept in
 * "storePass.nonces" in place of the user's earlier one.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import java.security.SecureRandom

class StorePassHandlers : Handlers() {
    init {
        get("api/molws/v2/store/transactions") { call ->
            val user = call.user ?: return@get fail(401, "Not signed in")
            val integrator = call.query["integrator"].orEmpty()
            val activities = data.path("storePass").path("activities")
                .filter { it.path("userId").asText() == user.path("userId").asText() }
                .filter { integrator.isEmpty() || it.path("integrator").asText() == integrator }
                .sortedByDescending { it.path("timestamp").asText() }
                .map { activity(it) }
            ok(mapOf("storeActivities" to activities))
        }
        post("api/molws/v2/qrcode/nonce") { call ->
            val user = call.user ?: return@post fail(401, "Not signed in")
            val pass = data.with("storePass") as ObjectNode
            val exp = System.currentTimeMillis() / 1000 + pass.path("nonceLifetimeSeconds").asLong(900)
            val nonce = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
            val nonces = pass.withArray("nonces")
            nonces.removeAll { it.path("userId").asText() == user.path("userId").asText() }
            nonces.addObject().put("userId", user.path("userId").asText()).put("nonce", nonce).put("exp", exp)
            ok(mapOf("qrNonce" to nonce, "exp" to exp.toString()))
        }
    }

    private fun activity(activity: JsonNode): Map<String, Any?> {
        val shipments = activity.path("shipments")
        val total = shipments.fold(BigDecimal.ZERO) { sum, s -> sum + amount(s.path("shipmentCharges")) } +
            amount(activity.path("taxCharges")) - amount(activity.path("discount"))
        val place = data.path("locations").path("places").firstOrNull { it.path("locationId").asText() == activity.path("locationId").asText() }
        return mapOf(
            "receiptId" to activity.path("receiptId").asText(),
            "timestamp" to activity.path("timestamp").asText(),
            "timeOffset" to activity.path("timeOffset").asText(),
            "taxCharges" to activity.path("taxCharges").asText(null),
            "discount" to activity.path("discount").asText(null),
            "totalCharges" to total.setScale(2).toPlainString(),
            "currency" to activity.path("currency").asText(),
            "integrator" to activity.path("integrator").asText(),
            "mobileId" to activity.path("mobileId").asText(null),
            "storeLocation" to place?.let { mapOf(
                "name" to it.path("locationName").asText(),
                "storeNumber" to it.path("locationId").asText(),
                "postalCode" to it.path("address").path("postalCode").asText(),
                "countryCode" to it.path("address").path("country").asText(),
                "addressLine1" to it.path("address").path("addressLine1").asText(),
            ) },
            "shipments" to shipments.map { s -> mapOf(
                "trackingNumber" to s.path("trackingNumber").asText(null),
                "shipmentId" to s.path("shipmentId").asText(),
                "typeid" to s.path("typeid").asInt(),
                "shipmentCharges" to s.path("shipmentCharges").asText(null),
                "shipmentDetails" to mapOf(
                    "trackingNumber" to s.path("trackingNumber").asText(null),
                    "serviceLevelDescription" to s.path("serviceLevelDescription").asText(null),
                    "shipToAddress" to s.path("shipTo").takeIf { it.isObject },
                ),
            ) },
            "paymentSummary" to activity.path("payments").map { p -> mapOf(
                "paymentType" to p.path("paymentType").asText(),
                "cardOrAccountEndingDigits" to p.path("cardOrAccountEndingDigits").asText(null),
                "tenderType" to p.path("tenderType").asText(),
                "amountTendered" to total.setScale(2).toPlainString(),
            ) },
        )
    }

    private fun amount(node: JsonNode): BigDecimal = node.asText().toBigDecimalOrNull() ?: BigDecimal.ZERO

    private companion object {
        val random = SecureRandom()
    }
}
