/*
 * Carries a postal address (name, three address lines, city, state, postal code and country code)
 * that Jackson maps to and from JSON.
 */
package com.galberio.mobile.android.tracking.dravovex.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to an empty string, which NON_EMPTY leaves out of written JSON, so only the
 * address parts that are filled in are sent.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class LWNAddressInfo(
    @JsonProperty("city")
    val city: String? = "",
    @JsonProperty("postalCode")
    val postalCode: String? = "",
    @JsonProperty("addressLine1")
    val addressLine1: String? = "",
    @JsonProperty("fullName")
    val fullName: String? = "",
    @JsonProperty("addressLine2")
    val addressLine2: String? = "",
    @JsonProperty("countryCode")
    val countryCode: String? = "",
    @JsonProperty("addressLine3")
    val addressLine3: String? = "",
    @JsonProperty("state")
    val state: String? = ""
)
