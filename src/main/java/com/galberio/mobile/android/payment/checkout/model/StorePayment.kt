/*
 * Holds one stored payment method (card fields, billing address, options, tax and account
 * identifiers) as an immutable Jackson-mapped data class. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor that Jackson can call before filling
 * the annotated backing fields from JSON. Strings default to empty, expiry month and year to -1,
 * and flags to false. Nested objects start as fresh BillingAddress, Options and StoreSCCN
 * instances, so unset values are not null after plain construction.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Incoming JSON may carry properties this class does not declare; they are skipped instead of
 * failing deserialization. When writing, NON_EMPTY leaves out null properties and string
 * properties still at their empty default. The -1 expiry values are not empty and are still
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)

data class StorePayment(
    @field:JsonProperty("billingAddress")
    val billingAddress: BillingAddress? = BillingAddress(),
    @field:JsonProperty("options")
    val options: Options? = Options(),
    @field:JsonProperty("cardNumber")
    val cardNumber: String? = "",
    @field:JsonProperty("@type")
    val type: String? = "",
    @field:JsonProperty("cardType")
    val cardType: String? = "",
    @field:JsonProperty("cvv")
    val cvv: String? = "",
    @field:JsonProperty("key")
    val key: String? = "",
    @field:JsonProperty("expiryMonth")
    val expiryMonth: Int? = -1,
    @field:JsonProperty("expiryYear")
    val expiryYear: Int? = -1,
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
    val upsaccountNumber: String? = "",
    @field:JsonProperty("displayableCardNumber")
    val displayableCardNumber: String? = "",
    @field:JsonProperty("sccn")
    val sccn: StoreSCCN? = StoreSCCN(),
    @field:JsonProperty("email")
    val email: String? = "",
    @field:JsonProperty("billingAgreementId")
    val billingAgreementId: String? = "",
    @field:JsonProperty("payerId")
    val payerId: String? = "",
    @field:JsonProperty("accountName")
    val accountName: String? = "",
    @field:JsonProperty("accountNumber")
    val accountNumber: String? = ""
)
