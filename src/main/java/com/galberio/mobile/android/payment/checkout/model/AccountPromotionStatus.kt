/*
 * Holds one account promotion entry, binding PascalCase JSON keys such as PromoID and BidNumber to
 * camelCase properties.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The nested duration defaults to a new PromotionDuration rather than null when the argument is
 * left out in code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AccountPromotionStatus(
    @JsonProperty("PromoID")
    val promoID: String? = "",
    @JsonProperty("BidNumber")
    val bidNumber: String? = "",
    @JsonProperty("PromoStatusCode")
    val promoStatusCode: String? = "",
    @JsonProperty("PromotionTitle")
    val promotionTitle: String? = "",
    @JsonProperty("PromotionDuration")
    val promotionDuration: PromotionDuration? = PromotionDuration()
)
