/*
 * Holds a nullable Code and Description string pair.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * PackageLevelResult and SummaryResult use an empty instance as their default status.
 */
data class Status(
    @field:JsonProperty("Code") var code: String? = null,
    @field:JsonProperty("Description") var description: String? = null
)
