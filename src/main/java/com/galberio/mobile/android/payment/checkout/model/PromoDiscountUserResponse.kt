/*
 * Holds the user promotion status list read from a response; unknown JSON fields are skipped and a
 * missing list stays null.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoDiscountUserResponse(
        @JsonProperty("UserPromotionStatusList")
        val userPromotionStatusList: UserPromotionStatusList? = null
)
