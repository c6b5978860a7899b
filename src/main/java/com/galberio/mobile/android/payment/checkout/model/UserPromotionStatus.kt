/*
 * Maps one user's promotion record to JSON with capitalized keys; the "PromoTitle" key binds to
 * promotionTitle, whose name differs.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys keep the defaults, empty strings and a new PromotionDuration, and NON_EMPTY drops
 * those empty strings again on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UserPromotionStatus(
    @field:JsonProperty(
        "UserIdAccountNumber"
    ) val userIdAccountNumber: String? = "",
    @field:JsonProperty(
        "PromoAssociationType"
    ) val promoAssociationType: String? = "",
    @field:JsonProperty(
        "PromoID"
    ) val promoID: String? = "",
    @field:JsonProperty(
        "BidNumber"
    ) val bidNumber: String? = "",
    @field:JsonProperty(
        "PromoTitle"
    ) val promotionTitle: String? = "",
    @field:JsonProperty(
        "PromotionDuration"
    ) val promotionDuration: PromotionDuration? = PromotionDuration()
)
