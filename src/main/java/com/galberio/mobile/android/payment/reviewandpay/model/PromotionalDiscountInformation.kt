/*
 * Holds a promo code and its alias for Jackson; unknown JSON fields are ignored, and null or empty
 * values are left out when writing JSON.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromotionalDiscountInformation(
    @JsonProperty("PromoCode") val promoCode : String ?= null,
    @JsonProperty("PromoAliasCode") val promoAliasCode : String ?= null
)
