/*
 * Holds one checkout payment method, such as a card, a billing account or a wallet token, and maps
 * it to and from JSON with Jackson under the listed property names. Unknown incoming properties
 * are dropped, and empty strings and nulls are left out when writing. The fields marked with
 * @JsonIgnore stay local to the app, and the two helpers build display text from the stored
 * fields.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.text.SimpleDateFormat
import java.util.Date

/** Model class to handle payment and card for checkout */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Payment(
        @JsonProperty("billingAddress") val billingAddress: BillingAddress = BillingAddress(),
        @JsonProperty("options") val options: Options = Options(),
        @JsonProperty("key") val key: String = "",
        @JsonProperty("@type") val type: String = "",
        @JsonProperty("cardType") val cardType: String = "",
        @JsonProperty("cvv") val cvv: String = "",
        @JsonProperty("cardNumber") val cardNumber: String = "",
        @JsonProperty("expiryMonth") val expiryMonth: String = "",
        @JsonProperty("expiryYear") val expiryYear: String = "",
        @JsonProperty("validateAVS") val validateAVS: Boolean = false,
        @JsonProperty("taxId") val taxId: String = "",
        @JsonProperty("taxIdTypeCode") val taxIdTypeCode: String = "",
        @JsonProperty("wwcr") val wwcr: String = "",
        @JsonProperty("paymentMediaTypeCode") val paymentMediaTypeCode: String = "",
        @JsonProperty("chargeTypeCode") val chargeTypeCode: String = "",
        @JsonProperty("countryCode") val countryCode: String = "",
        @JsonProperty("appId") val appId: String = "",
        @JsonProperty("sdiSystemCode") val sdiSystemCode: String = "",
        @JsonProperty("pecEmailAddress") val pecEmailAddress: String = "",
        @JsonProperty("processingCountryCode") val processingCountryCode: String = "",
        @JsonProperty("loadedPaymentProfile") val loadedPaymentProfile: Boolean = false,
        @JsonProperty("default") val default: Boolean = false,
        @JsonProperty("upsaccountNumber") val upsAccountNumber: String = "",
        @JsonProperty("displayableCardNumber") val displayableCardNumber: String = "",
        @JsonProperty("email") val email: String = "",
        @JsonProperty("sccn") val sccn: SCCN? = null,
        @JsonProperty("billingAgreementId") val billingAgreementId: String = "",
        @JsonProperty("payerId") val payerId: String = "",
        @JsonProperty("accountName") val accountName: String = "",
        @JsonProperty("displayableAccountNumber") val displayableAccountNumber: String = "",
        @JsonProperty("accountNumber") val accountNumber: String = "",
        @JsonProperty("accountStatusCode") val accountStatusCode: String = "",
        @JsonProperty("type")
        val mType: String = "",
        @JsonIgnore val makeDefault: Boolean = false,
        @JsonIgnore val platformType: String = "",
        @JsonIgnore val isOneTimeCard: Boolean = false,
        @JsonIgnore val googlePayToken: String = "") {
    
    // Without @JsonIgnore, Jackson would treat this getter as a "billingAccount" property and
    // write it into the JSON.
    @JsonIgnore
    fun getBillingAccount(): String {
        // Joins the fields with two spaces on each side of the dash, so "Main" and "123" give
        // "Main  -  123". Empty fields still give "  -  ".
        return "$accountName  -  $accountNumber"
    }
    
    // Keeps the getter from being written out as a "formattedExpiryDate" property.
    @JsonIgnore
    fun getFormattedExpiryDate(): String {
        try {
            // Both formats use the default lenient parsing, so an out-of-range month rolls over
            // into the next year, and "13"/"2025" comes out as "01/26".
            val inputFormat = SimpleDateFormat("MM/yyyy")
            val outputFormat = SimpleDateFormat("MM/yy")
            // Empty month and year give "/", which fails to parse and is caught below.
            val date: Date = inputFormat.parse(
                    "${expiryMonth}/${expiryYear}",
            )
            // Shortens the year to two digits, so "04"/"2027" comes out as "04/27".
            return outputFormat.format(date)
        } catch (exception: Exception) {
        }
        // Any parse failure returns an empty string instead of throwing to the caller.
        return ""
    }
}
