/*
 * Describes one card type as read from JSON, with its ID, names, payment type and number-length
 * limits.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The minimum and maximum lengths default to null rather than zero, so NON_EMPTY drops them from
 * output when the JSON did not supply them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CardType(
    @JsonProperty("cardTypeID") val cardTypeID: String? = "",
    @JsonProperty("cardTypeLength") val cardTypeLength: String? = "",
    @JsonProperty("cardTypeMaxLength") val cardTypeMaxLength: Int? = null,
    @JsonProperty("cardTypeMinLength") val cardTypeMinLength: Int? = null,
    @JsonProperty("cardTypeName") val cardTypeName: String? = "",
    @JsonProperty("cardTypePaymentType") val cardTypePaymentType: String? = "",
    @JsonProperty("cardTypePCSName") val cardTypePCSName: String? = ""
)
