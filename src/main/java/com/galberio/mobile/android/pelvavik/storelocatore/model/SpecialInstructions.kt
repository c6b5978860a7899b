/*
 * Wraps an optional segment string, mapped to JSON key Segment, null by default.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SpecialInstructions(
    @JsonProperty("Segment")
    val segment: String? = null
)
