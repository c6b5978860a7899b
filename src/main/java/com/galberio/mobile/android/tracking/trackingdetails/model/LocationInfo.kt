/*
 * Holds a postal address from JSON: address lines as a list, other parts as strings, each with an
 * empty default.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LocationInfo(
    @JsonProperty("addressLine") val addressLine: List<String> = emptyList(),
    @JsonProperty("city") val city: String = "",
    @JsonProperty("stateOrProvince") val stateOrProvince: String = "",
    @JsonProperty("countryCode") val countryCode: String = "",
    @JsonProperty("postalCode") val postalCode: String = ""
)
