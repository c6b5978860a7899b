/*
 * Holds the optional title and subtitle read from a capability's presentation block.
 */
package com.galberio.mobile.android.search.intent

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either field stays null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchPresentationData(
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("subtitle")
    val subtitle: String? = null
)
