/*
 * Carries a postal address as seven optional, immutable text fields, which are changed only
 * through copy().
 */
package com.galberio.mobile.android.tracking.jaldelin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty strings are left out when written, so an address with only city and postalCode set
 * serializes with just those two keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddressInfo(
    @JsonProperty("addressLine1") val addressLine1: String? = "",
    @JsonProperty("addressLine2") val addressLine2: String? = "",
    @JsonProperty("addressLine3") val addressLine3: String? = "",
    @JsonProperty("city") val city: String? = "",
    @JsonProperty("state") val state: String? = "",
    @JsonProperty("postalCode") val postalCode: String? = "",
    @JsonProperty("countryCode") val countryCode: String? = ""
)
