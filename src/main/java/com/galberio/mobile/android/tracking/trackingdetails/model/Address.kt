/*
 * Maps a postal address to and from JSON whose keys are capitalized, such as City and PostalCode.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and empty strings and lists are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Address(
        @JsonProperty("AddressLine") val addressLine: List<String> = emptyList(),
        @JsonProperty("City") val city: String = "",
        @JsonProperty("CountryCode") val countryCode: String = "",
        @JsonProperty("PostalCode") val postalCode: String = "",
        @JsonProperty("StateProvinceCode") val stateProvinceCode: String = ""
)
