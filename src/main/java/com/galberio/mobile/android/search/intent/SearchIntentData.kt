/*
 * Carries the keyword and phrase lists that a capability's intent block supplies.
 */
package com.galberio.mobile.android.search.intent

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either list defaults to empty when its field is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchIntentData(
    @JsonProperty("keywords")
    val keywords: List<String> = emptyList(),
    @JsonProperty("phrases")
    val phrases: List<String> = emptyList()
)
