package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A single retail location entry of [GetLocationsResponse].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RetailLocation(

    @field:JsonProperty("locationId")
    val locationId: String? = "",

    @field:JsonProperty("geocode")
    val geocode: List<String>? = emptyList(),

    @field:JsonProperty("distance")
    val distance: String? = "",

    @field:JsonProperty("uom")
    val uom: String? = "",

    @field:JsonProperty("willCallIndicator")
    val willCallIndicator: Boolean? = false,

    @field:JsonProperty("newLocation")
    val newLocation: Boolean? = false,

    @field:JsonProperty("featuredRank")
    val featuredRank: String? = ""
)
