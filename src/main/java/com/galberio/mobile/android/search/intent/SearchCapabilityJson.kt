/*
 * Holds one parsed capability, which pairs an id with optional presentation and intent blocks.
 */
package com.galberio.mobile.android.search.intent

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored, and absent ones keep the constructor defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchCapabilityJson(
    @JsonProperty("id")
    val id: String = "",
    @JsonProperty("presentation")
    val presentation: SearchPresentationData? = null,
    @JsonProperty("intent")
    val intent: SearchIntentData? = null
)
