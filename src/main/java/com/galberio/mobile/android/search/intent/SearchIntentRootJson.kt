/*
 * Top-level wrapper whose searchCapabilities array Jackson reads into SearchCapabilityJson
 * entries.
 */
package com.galberio.mobile.android.search.intent

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent array yields an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchIntentRootJson(
    @JsonProperty("searchCapabilities")
    val searchCapabilities: List<SearchCapabilityJson> = emptyList()
)
