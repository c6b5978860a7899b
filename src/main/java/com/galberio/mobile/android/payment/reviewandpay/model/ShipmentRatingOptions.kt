/*
 * Carries two optional rating flags as strings for Jackson, both null by default.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only nulls, unlike the NON_EMPTY sibling models, so an empty string is still
 * written. A default instance serializes to an empty object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ShipmentRatingOptions(
        @JsonProperty("UserLevelDiscountIndicator")
        val userLevelDiscountIndicator: String? = null,
        @JsonProperty("NegotiatedRatesIndicator")
         val negotiatedRatesIndicator:String? = null
) {
    override fun toString(): String {
        return "ShipmentRatingOptions(userLevelDiscountIndicator=$userLevelDiscountIndicator, negotiatedRatesIndicator=$negotiatedRatesIndicator)"
    }
}
