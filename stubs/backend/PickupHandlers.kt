/*
 * The web-service replacement's pickup payment endpoints (stubs/backend): the SPA payment session
 * that the pickup's payment page runs in (initializePayment/{paymentSessionId}), and the payment
 * that the page took, read back by the session id (getSpaIdentifier). data.json's "pickups" holds
 * each user's pickup requests (address, date, packages) and the charge rule: "fee" a pickup plus
 * "packageFee" a package, in "currency". A session is started only for an amount and currency that
 * one of the user's pickups awaiting payment is charged; its page is the session's address on this
 * server. The page itself is outside (no script runs in the tests' web view), so the payment is
 * taken when the app reads it back: the user's default payment method in "payments" pays, and the
 * pickup is then scheduled.
 */
package backend

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import java.util.UUID

class PickupHandlers : Handlers() {
    init {
        post("initializePayment/{paymentSessionId}") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val amount = call.json.path("amount").asText().toBigDecimalOrNull()
            if (amount == null || amount.signum() <= 0) return@post fail(400, "No amount to pay")
            val currency = call.json.path("currency").asText()
            val pickup = requests(user).firstOrNull {
                it.path("status").asText() == "AWAITING_PAYMENT" && charge(it).compareTo(amount) == 0 &&
                    pickups().path("currency").asText().equals(currency, ignoreCase = true)
            } ?: return@post fail(422, "No pickup awaits a payment of $amount $currency")
            val sessionId = "spa-" + (1001 + sessions().size())
            sessions().addObject().put("sessionId", sessionId).put("userId", user.path("userId").asText())
                .put("prn", pickup.path("prn").asText()).put("amount", amount.toPlainString()).put("currency", currency)
                .put("transactionId", call.params["paymentSessionId"])
            ok(mapOf(
                "token" to UUID.nameUUIDFromBytes("token:$sessionId".toByteArray()).toString(),
                "browserToken" to UUID.nameUUIDFromBytes("browser:$sessionId".toByteArray()).toString(),
                "appId" to call.json.path("appId").asText(call.header("X-UPSCPC-REST-App-Id").orEmpty()),
                "transactionId" to call.params["paymentSessionId"],
                "singlePageApplicationUrl" to Backend.baseUrl + "spa/payment?sessionId=" + sessionId,
            ))
        }

        get("getSpaIdentifier") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            val session = sessions().map { it as ObjectNode }.firstOrNull {
                it.path("sessionId").asText() == call.header("sessionId") && it.path("userId").asText() == user.path("userId").asText()
            } ?: return@get fail(404, "No such payment session")
            val method = list("payments").map { it as ObjectNode }
                .filter { it.path("userId").asText() == user.path("userId").asText() }
                .let { methods -> methods.firstOrNull { it.path("default").asBoolean() } ?: methods.firstOrNull() }
                ?: return@get fail(422, "No payment method to pay with")
            val guid = UUID.nameUUIDFromBytes((session.path("sessionId").asText() + method.path("key").asText()).toByteArray()).toString()
            session.put("paymentGUID", guid)
            requests(user).firstOrNull { it.path("prn").asText() == session.path("prn").asText() }
                ?.put("status", "SCHEDULED")?.put("paymentGUID", guid)
            ok(mapOf(
                "paymentGUID" to guid,
                "paymentMethod" to method.path("cardType").asText(),
                "lastFourChars" to method.path("displayableCardNumber").asText().takeLast(4),
                "paymentMediaTypeCode" to method.path("paymentMediaTypeCode").asText(),
            ))
        }
    }

    private fun pickups(): ObjectNode = data.with("pickups") as ObjectNode

    private fun sessions(): ArrayNode = pickups().withArray("sessions")

    private fun requests(user: ObjectNode): List<ObjectNode> = pickups().withArray("requests").map { it as ObjectNode }
        .filter { it.path("userId").asText() == user.path("userId").asText() }

    /** The pickup's charge: the fee, and the package fee for each package. */
    private fun charge(pickup: ObjectNode): BigDecimal =
        BigDecimal(pickups().path("fee").asText("0")) +
            BigDecimal(pickups().path("packageFee").asText("0")) * BigDecimal(pickup.path("packages").size())
}
