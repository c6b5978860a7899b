/*
 * Holds one payment's details as a Jackson-mapped value: card fields, PayPal identifiers, UPS
 * account fields, a nested billing address and two flags, each read and written under the JSON
 * name in its annotation. Being an immutable data class, a changed instance is made with copy and
 * compared by its fields.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading instead of failing, and when writing NON_EMPTY drops
 * null fields and empty strings, so the many "" defaults never reach the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentDetails(

	@field:JsonProperty("paymentType")
	val paymentType: String? = "",

	@field:JsonProperty("upsAccountCountry")
	val upsAccountCountry: String? = "",

	@field:JsonProperty("upsAccountNumber")
	val upsAccountNumber: String? = "",

	@field:JsonProperty("upsAccountZipCode")
	val upsAccountZipCode: String? = "",

	@field:JsonProperty("paymentAuthorized")
	val paymentAuthorized: Boolean? = false,

	@field:JsonProperty("upsAccountName")
	val upsAccountName: String? = "",

	@field:JsonProperty("paypalPayerId")
	val paypalPayerId: String? = "",

	@field:JsonProperty("payPalBillingAgreementId")
	val payPalBillingAgreementId: String? = "",

	@field:JsonProperty("guidCode")
	val guidCode: String? = "",

	@field:JsonProperty("billingAddress")
	val billingAddress: BillingAddress? = null,

	@field:JsonProperty("selectedPaymentCard")
	val selectedPaymentCard: String? = "",

	@field:JsonProperty("cvc")
	val cvc: String? = "",

	@field:JsonProperty("cardExpirationYear")
	val cardExpirationYear: String? = "",

	@field:JsonProperty("cardExpirationMonth")
	val cardExpirationMonth: String? = "",

	@field:JsonProperty("sccn")
	val sccn: String? = null,

	@field:JsonProperty("tokenizedCardNumber")
	val tokenizedCardNumber: String? = "",

	@field:JsonProperty("lastName")
	val lastName: String? = "",

	@field:JsonProperty("cardType")
	val cardType: String? = "",

	@field:JsonProperty("newPaymentCard")
	val newPaymentCard: Boolean? = false

)
