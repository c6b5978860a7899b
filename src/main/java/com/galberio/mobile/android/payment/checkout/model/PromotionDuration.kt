/*
 * Start and end dates of a promotion, kept as raw strings with no parsing; an absent date keeps
 * the empty-string default.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromotionDuration(
    @JsonProperty("StartDate")
    val startDate: String? = "",
    @JsonProperty("EndDate")
    val endDate: String? = ""
)
