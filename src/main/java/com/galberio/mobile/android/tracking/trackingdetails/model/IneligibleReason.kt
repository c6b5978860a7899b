/*
 * Jackson maps four JSON string properties onto this class; none has a default, so every one is
 * required.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class IneligibleReason(
    @JsonProperty("category") val category: String,
    @JsonProperty("code") val code: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("source") val source: String
)
