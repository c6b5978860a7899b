/*
 * Carries one promotion's alias, code, usage code and description as JSON-mapped strings.
 */
package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields that are null or still at the empty-string default are omitted when written, and unknown
 * incoming properties are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PromoDetails(
    @JsonProperty("alias")
    val alias: String? = "",
    @JsonProperty("code")
    val code: String? = "",
    @JsonProperty("usageCode")
    val usageCode: String? = "",
    @JsonProperty("description")
    val description: String? = "",
)
