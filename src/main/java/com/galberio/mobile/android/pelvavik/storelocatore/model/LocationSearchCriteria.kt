/*
 * Bundles the limits and options of a locator search; list size and radius are strings, and every
 * field is required.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LocationSearchCriteria(
    @JsonProperty("MaximumListSize") val maximumListSize: String,
    @JsonProperty("SearchRadius") val searchRadius: String,
    @JsonProperty("AccessPointSearch") val accessPointSearch: AccessPointSearch,
    @JsonProperty("SearchOption")val searchOption: List<SearchOption>
)
