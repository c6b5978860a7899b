/*
 * Bundles two optional sub-requests, each under its own JSON key. A field left null is omitted on
 * serialization, so a caller can send only one of them.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoDiscountRequest(
    @JsonProperty("PromoDiscountUserRequest") val promoDiscountUserRequest: PromoDiscountUserRequest? = null,
    @JsonProperty("PromoDiscountViewAccountRequest") val promoDiscountViewAccountRequest: PromoDiscountViewAccountRequest? = null
)
