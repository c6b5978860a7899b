/*
 * Describes a card type to and from JSON through Jackson: its ID, name, payment type, length
 * limits and the value under cardTypePCSName.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The min and max lengths are integers that default to -1, while cardTypeLength is a string;
 * unknown keys are ignored and empty strings are not written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class StoreCardType(
    @field:JsonProperty("cardTypeID") val cardTypeID: String? = "",
    @field:JsonProperty("cardTypeLength") val cardTypeLength: String? = "",
    @field:JsonProperty("cardTypeMaxLength") val cardTypeMaxLength: Int? = -1,
    @field:JsonProperty("cardTypeMinLength") val cardTypeMinLength: Int? = -1,
    @field:JsonProperty("cardTypeName") val cardTypeName: String? = "",
    @field:JsonProperty("cardTypePaymentType") val cardTypePaymentType: String? = "",
    @field:JsonProperty("cardTypePCSName") val cardTypePCSName: String? = ""
)
