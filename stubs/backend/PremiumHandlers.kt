/*
 * The web-service replacement's premium membership endpoints (stubs/backend) that the premium
 * upgrade's repositories post to (garriria.GarriRiaRepository, app.premium2's upgrade, renewal and
 * promotion repositories): the premium subscription fee of the signed-in member's enrollment,
 * computed from data.json's "enrollmentCharges" of its delivery address's country ("premium", a
 * year's fee) with the subscription ending a year after today; a promotion code's details from
 * "premiumPromotions", its discounted amount computed from that fee. An upgrade (a basic
 * membership made premium) or a renewal (a premium one for a year more) is paid through the app's
 * checkout with one of the member's saved cards (data.json's "payments" of the signed-in user,
 * named by the payment's card key, not expired): the membership's fee type and expiration date
 * change and the answer carries the enrollment; without such a card the payment is refused and
 * the membership stays as it is.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class PremiumHandlers : Handlers() {
    init {
        post("api/mychoice/v2/enrollment/subscription/fee") { call ->
            val member = member(call) ?: return@post fail(401, "Unauthorized")
            val (amount, currency) = fee(call, member) ?: return@post refused("1445", "Premium membership is not offered for this address")
            ok(mapOf(
                "locale" to (call.header("locale") ?: member.path("locale").asText()),
                "transId" to call.header("transId").orEmpty(),
                "subscriptionFee" to mapOf(
                    "amount" to "%.2f".format(amount), "currencyCode" to currency,
                    "subscriptionExpirationDate" to LocalDate.now().plusYears(1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")),
                ),
                "response" to mapOf("code" to 200, "message" to "Success"),
            ))
        }
        post("getPromotionDetails") { call ->
            val member = member(call) ?: return@post fail(401, "Unauthorized")
            val code = call.json.path("promotionCode").asText()
            val promotion = list("premiumPromotions").firstOrNull { it.path("code").asText().equals(code, ignoreCase = true) }
                ?: return@post refused("1404", "This promotion code is not valid")
            val (amount, currency) = fee(call, member) ?: return@post refused("1445", "Premium membership is not offered for this address")
            val discounted = amount * (100 - promotion.path("percentOff").asDouble()) / 100
            ok(mapOf(
                "transId" to call.header("transId").orEmpty(),
                "promotionalInformation" to mapOf(
                    "code" to promotion.path("code").asText(), "title" to promotion.path("title").asText(),
                    "startDate" to promotion.path("startDate").asText(), "endDate" to promotion.path("endDate").asText(),
                    "discountedAmount" to "%.2f".format(discounted), "currencyCode" to currency,
                ),
                "response" to mapOf("code" to 200, "message" to "Success"),
            ))
        }
        post("upgradeToPremium") { call -> paid(call, premium = false) }
        post("renewPremium") { call -> paid(call, premium = true) }
    }

    /** The signed-in user's enrollment, or null when the call carries no valid token. */
    private fun member(call: Call): ObjectNode? {
        val user = call.user ?: return null
        return list("memberships").firstOrNull { it.path("userId").asText() == user.path("userId").asText() } as ObjectNode?
            ?: Backend.mapper.createObjectNode()
    }

    /** The year's premium fee and its currency for the request's delivery address (else the member's). */
    private fun fee(call: Call, member: JsonNode): Pair<Double, String>? {
        val asked = call.json.path("enrollmentInformation").path("deliveryAddress").path("country").asText()
        val country = asked.ifEmpty { member.path("deliveryAddress").path("country").asText() }
        val charges = data.path("enrollmentCharges").path(country)
        if (!charges.has("premium")) return null
        return charges.path("premium").asDouble() to charges.path("currency").asText()
    }

    /**
     * An upgrade (of a basic membership) or a renewal (of a [premium] one), paid with the saved card
     * that the request's payment names: the membership becomes premium (fee type "02", as the app
     * reads it; "01" is basic) until a year after today (a renewal a year after its expiration).
     * Without a valid card of the member's it is refused as unpaid and the membership is not changed.
     */
    private fun paid(call: Call, premium: Boolean): Reply {
        val member = member(call) ?: return fail(401, "Unauthorized")
        if ((member.path("feeType").asText() in setOf("02", "PREMIUM")) != premium) return refused("1341A", "This membership cannot be changed this way")
        val payment = call.json.path("paymentInfo")
        val keys = listOf("selectedPaymentCard", "tokenizedCardNumber", "accountNumber").map { payment.path(it).asText() }.filter { it.isNotEmpty() }
        val userId = call.user!!.path("userId").asText()
        val card = list("payments").firstOrNull { it.path("userId").asText() == userId && it.path("key").asText() in keys }
            ?: return refused("2000", "The payment was not authorized")
        val today = LocalDate.now()
        val expiry = LocalDate.of(card.path("expiryYear").asInt(), card.path("expiryMonth").asInt(), 1).plusMonths(1)
        if (!expiry.isAfter(today)) return refused("1298", "The card has expired")
        val format = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        val until = if (premium) runCatching { LocalDate.parse(member.path("expirationDate").asText(), format) }.getOrDefault(today) else today
        member.put("feeType", "02").put("expirationDate", until.plusYears(1).format(format))
        return ok(mapOf(
            "transId" to call.header("transId").orEmpty(), "locale" to member.path("locale").asText(),
            "enrollmentInformation" to member.deepCopy().apply { remove(listOf("userId", "subcategories", "sentPins")) },
            "response" to mapOf("code" to 200, "message" to "Success"),
        ))
    }

    private fun refused(code: String, message: String) = ok(mapOf(
        "response" to mapOf("code" to 0, "message" to message, "errors" to listOf(mapOf("code" to code, "message" to message))),
    ))
}
