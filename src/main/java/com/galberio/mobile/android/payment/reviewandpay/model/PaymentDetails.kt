/*
 * Holds one payment method's details as a Jackson-mapped value: a payment type, plus fields for a
 * UPS account, a PayPal billing agreement or a tokenized card, and an optional billing address.
 * Only the fields that apply to a given type need values; the rest stay at their empty defaults.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.shipping.common.model.ShipFullAddress

/**
 * NON_EMPTY drops any field that is null or an empty string when the object is written, so a card
 * payment leaves the UPS and PayPal keys out of the JSON. ignoreUnknown lets reads skip keys that
 * have no matching property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentDetails(@JsonProperty("paymentType") val paymentType: String? = "",
                          @JsonProperty("upsAccountNumber") val upsAccountNumber: String? = "",
                          @JsonProperty("upsAccountCountry") val upsAccountCountry: String? = "",
                          @JsonProperty("upsAccountName") val upsAccountName: String? = "",
                          @JsonProperty("upsAccountZipCode") val upsAccountZipCode: String? = "",
                          @JsonProperty("paypalPayerId") val paypalPayerId: String? = "",
                          @JsonProperty("payPalBillingAgreementId") val payPalBillingAgreementId: String? = "",
                          @JsonProperty("guidCode") val guidCode: String? = "",
                          @JsonProperty("cardType") val cardType: String? = "",
                          @JsonProperty("tokenizedCardNumber") val tokenizedCardNumber: String? = "",
                          @JsonProperty("cvc") val cvc: String? = "",
                          @JsonProperty("cardExpirationYear") val cardExpirationYear: String? = "",
                          @JsonProperty("cardExpirationMonth") val cardExpirationMonth: String? = "",
                          @JsonProperty("billingAddress") val billingAddress: ShipFullAddress? = null)
