/*
 * Holds promotion details bound by Jackson, each field text that defaults to an empty string when
 * its key is absent.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Without ignoreUnknown, unknown keys follow the mapper's own setting.
 */
data class PromotionInformation(
        @field:JsonProperty("additionalFreeCDWs")
        val additionalFreeCDWs: String = "",
        @field:JsonProperty("currencyCode")
        val currencyCode: String = "",
        @field:JsonProperty("discountedAmount")
        val discountedAmount: String = "",
        @field:JsonProperty("promoCode")
        val promoCode: String = "",
        @field:JsonProperty("promoDescription")
        val promoDescription: String = ""
)
