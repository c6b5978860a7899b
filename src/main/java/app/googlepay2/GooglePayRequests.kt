/*
 * Builds the JSON pieces of a Google Pay request and splits a payer's full name.
 * buildPaymentMethods wraps the card method from buildCardPaymentMethod with a gateway
 * tokenization spec and returns it as a one-element array; the two lists hold network and
 * auth-method values a caller can pass in.
 */
package app.googlepay2

import app.support.Logger2
import org.json.JSONArray
import org.json.JSONObject

object GooglePayRequests {

    val cardNetworks: List<String> =
        listOf(
            "VISA",
            "MASTERCARD",
            "DISCOVER",
            "AMERICANEXPRESS"
        )

    val authMethods : List<String> =
        listOf(
            "PAN_ONLY",
            "CRYPTOGRAM_3DS"
        )

    fun buildPaymentMethods(
        allowedAuthMethods: List<String>,
        allowedCardNetworks: ArrayList<String>?,
        gateway: String?,
        gatewayMerchantId: String?
    ): JSONArray {
        val tokenizationSpecification = JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put("parameters", JSONObject().apply {
                // org.json removes a key when put is given null, so a null gateway or merchant id
                // leaves that key out of parameters.
                put("gateway", gateway)
                put("gatewayMerchantId", gatewayMerchantId)
            })

        // The card parameters, including the required full billing address, come from
        // buildCardPaymentMethod; only the tokenization spec is added here.
        val cardMethod= buildCardPaymentMethod(allowedAuthMethods, allowedCardNetworks)
            .put("tokenizationSpecification", tokenizationSpecification)

        return JSONArray().put(cardMethod)
    }

    fun buildCardPaymentMethod(allowedAuthMethods: List<String>, allowedCardNetworks: ArrayList<String>?): JSONObject =
        JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", JSONArray(allowedAuthMethods))
                put("allowedCardNetworks", JSONArray(allowedCardNetworks))

                put("billingAddressRequired", true)
                put("billingAddressParameters", JSONObject().apply {
                    put("format", "FULL")
                })
            })
        }

    /**
     * Splits on runs of whitespace after trimming: "Ann Marie Lee" gives first "Ann" and last
     * "Marie Lee"; a single word "Cher" fills both fields with "Cher"; null or blank gives two
     * empty strings, as does any exception.
     */
    fun parseName(name: String?): Name {
        return try {
            if (name.isNullOrBlank()) return Name("", "")
            val parts = name.trim().split("\\s+".toRegex())
            if (parts.size > 1) Name(parts.first(), parts.drop(1).joinToString(" "))
            else Name(parts.first(), parts.first()) // fallback
        } catch (e: Exception) {
            Logger2.error("GooglePay", e.stackTraceToString())
            Name("", "")
        }
    }

    data class Name(
        val firstName: String,
        val lastName: String
    )
}
