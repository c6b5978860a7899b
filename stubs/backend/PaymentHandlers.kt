/*
 * Stand-in endpoints of the payment methods: the signed-in user's stored payment
 * methods (getPaymentMethods), a payment session opened for the user (initializePaymentSession: a
 * transaction id and its "sharedsession" cookie), a card stored, changed or (with
 * X-HTTP-Method-Override: DELETE) removed (createPaymentMethod; a session cookie sent must be one
 * opened for the same user), and the default one chosen (makeDefaultBasicAccount). The records
 * are data.json's "payments", each naming its owner's userId; the rest of a record is the Payment
 * the app reads. A card is kept as the app sends it, except its number and security code: only the
 * masked number stays. The user's payment GUID for a checkout (getPaymentGuid: an id derived from
 * the user, in the answer's meta), and the digital wallets offered in a country (getEWalletConfig:
 * data.json's "eWalletVendors" with a PSP for that country, and its "eWalletMerchants" for that
 * country; none when the data has none). No
 * payment is ever made.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

class PaymentHandlers : Handlers() {
    init {
        get("getPaymentMethods") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            val country = call.query["countryCode"].orEmpty()
            ok(mapOf("status" to 1, "payments" to methods(user).filter {
                country.isEmpty() || it.path("countryCode").asText(country).equals(country, ignoreCase = true)
            }.map(::payment)))
        }

        post("initializePaymentSession") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val transactionId = "cpc-" + (sessions.size + 1)
            sessions[transactionId] = user.path("userId").asText()
            Reply(200, mapOf("token" to transactionId, "appId" to call.json.path("appId").asText(), "transactionId" to transactionId,
                "response" to emptyMap<String, Any>()), headers = mapOf("Set-Cookie" to "sharedsession=$transactionId; Path=/"))
        }

        post("createPaymentMethod") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val session = call.header("Cookie").orEmpty().split(";").map(String::trim)
                .firstOrNull { it.startsWith("sharedsession=") }?.substringAfter("=")
            if (session != null && sessions[session] != user.path("userId").asText()) return@post refused("SESSION_INVALID", "The payment session is not valid")
            val sent = call.json as? ObjectNode ?: return@post fail(400, "No payment method sent")
            val key = sent.path("key").asText()
            val stored = methods(user).firstOrNull { key.isNotEmpty() && it.path("key").asText() == key }
            if (call.header("X-HTTP-Method-Override").equals("DELETE", ignoreCase = true)) {
                stored ?: return@post refused("NOT_FOUND", "No such payment method")
                list("payments").removeAll { it === stored }
                return@post ok(mapOf("status" to 1, "payments" to listOf(payment(stored))))
            }
            val number = sent.path("cardNumber").asText().filter(Char::isDigit)
            if (stored == null && !luhn(number)) return@post refused("INVALID_CARD_NUMBER", "The card number is not valid")
            val month = sent.path("expiryMonth").asInt(0)
            if (month !in 1..12 || sent.path("expiryYear").asText().isBlank()) return@post refused("INVALID_EXPIRY", "The expiry date is not valid")
            val record = stored ?: list("payments").addObject().put("userId", user.path("userId").asText())
                .put("key", "pm-" + (1 + list("payments").maxOf { it.path("key").asText().removePrefix("pm-").toIntOrNull() ?: 1000 }))
            for ((name, value) in sent.fields()) if (name !in listOf("key", "cardNumber", "cvv", "cardToken")) record.set<JsonNode>(name, value)
            if (number.length >= 12) record.put("displayableCardNumber", "*".repeat(maxOf(0, number.length - 4)) + number.takeLast(4))
            if (record.path("default").asBoolean() || methods(user).size == 1) makeDefault(user, record)
            ok(mapOf("status" to 1, "payments" to listOf(payment(record))))
        }

        get("getPaymentGuid") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            val guid = java.util.UUID.nameUUIDFromBytes(("payment:" + user.path("userId").asText()).toByteArray()).toString()
            ok(mapOf("status" to 1, "meta" to mapOf("transactionId" to guid)))
        }

        get("getEWalletConfig") { call ->
            call.user ?: return@get fail(401, "Unauthorized")
            val country = call.query["countryCode"].orEmpty()
            val vendors = data.path("eWalletVendors").filter { vendor ->
                vendor.path("countryPSP").any { it.path("id").asText().equals(country, ignoreCase = true) }
            }
            val merchants = data.path("eWalletMerchants").filter { it.path("countryCode").asText().equals(country, ignoreCase = true) }
            ok(mapOf("eWalletData" to mapOf("eWalletConfig" to mapOf("eWalletVendor" to vendors, "merchantIdConfigPaymentech" to merchants))))
        }

        post("makeDefaultBasicAccount") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val key = call.json.path("ProfileMakeDefaultBasicAccountRequest").path("AccountKey").asText()
            val record = methods(user).firstOrNull { it.path("key").asText() == key }
                ?: return@post ok(mapOf("Fault" to mapOf("faultcode" to "Client", "faultstring" to "No such payment method")))
            makeDefault(user, record)
            ok(mapOf("Response" to mapOf("ResponseStatus" to mapOf("Code" to "1", "Description" to "Success"))))
        }
    }

    /** The payment sessions opened, by transaction id: the user each was opened for. */
    private val sessions = mutableMapOf<String, String>()

    private fun methods(user: ObjectNode): List<ObjectNode> =
        list("payments").map { it as ObjectNode }.filter { it.path("userId").asText() == user.path("userId").asText() }

    private fun makeDefault(user: ObjectNode, record: ObjectNode) {
        for (m in methods(user)) m.put("default", m === record)
    }

    /** The record as the app reads it: without its owner. */
    private fun payment(record: ObjectNode): ObjectNode = record.deepCopy().apply { remove("userId") }

    private fun refused(code: String, message: String) =
        ok(mapOf("status" to 0, "validationErrors" to listOf(mapOf("code" to code, "message" to message))))

    /** The check digit rule card numbers follow. */
    private fun luhn(number: String): Boolean = number.length in 12..19 &&
        number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
}
