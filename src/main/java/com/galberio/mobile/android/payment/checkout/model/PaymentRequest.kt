/*
 * Holds the fields of a checkout payment request and maps them to and from JSON through Jackson,
 * with a nested billing address and options object. Every string defaults to an empty string and
 * every flag to false, so a request can be built with only the fields a caller sets.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentRequest(

    @field:JsonProperty("billingAddress")
    val billingAddress: BillingAddress? = BillingAddress(),

    @field:JsonProperty("options")
    val options: Options? = Options(),

    @field:JsonProperty("key")
    val key: String? = "",

    @field:JsonProperty("validateAVS")
    val validateAVS: Boolean = false,

    @field:JsonProperty("taxId")
    val taxId: String? = "",

    @field:JsonProperty("taxIdTypeCode")
    val taxIdTypeCode: String? = "",

    @field:JsonProperty("wwcr")
    val wwcr: String? = "",

    @field:JsonProperty("paymentMediaTypeCode")
    val paymentMediaTypeCode: String? = "",

    @field:JsonProperty("chargeTypeCode")
    val chargeTypeCode: String? = "",

    @field:JsonProperty("countryCode")
    val countryCode: String? = "",

    @field:JsonProperty("appId")
    val appId: String? = "",

    @field:JsonProperty("sdiSystemCode")
    val sdiSystemCode: String? = "",

    @field:JsonProperty("pecEmailAddress")
    val pecEmailAddress: String? = "",

    @field:JsonProperty("processingCountryCode")
    val processingCountryCode: String? = "",

    @field:JsonProperty("loadedPaymentProfile")
    val loadedPaymentProfile: Boolean = false,

    @field:JsonProperty("default")
    val default: Boolean = false,

    @field:JsonProperty("upsaccountNumber")
    val upsAccountNumber: String? = ""

)
