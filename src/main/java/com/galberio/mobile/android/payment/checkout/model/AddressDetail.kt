/*
 * Maps a postal address to camelCase JSON: three street lines, city, state, postal code, country
 * code and a residential flag.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and on write NON_EMPTY drops null and empty-string fields, so
 * the empty-string defaults never reach the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddressDetail(
    @JsonProperty("addressLine1")
    val addressLine1: String? = "",
    @JsonProperty("addressLine2")
    val addressLine2: String? = "",
    @JsonProperty("addressLine3")
    val addressLine3: String? = "",
    @JsonProperty("city")
    val city: String? = "",
    @JsonProperty("state")
    val state: String? = "",
    @JsonProperty("postalCode")
    val postalCode: String? = "",
    @JsonProperty("countryCode")
    val countryCode: String? = "",
    @JsonProperty("residentialAddress")
    val residentialAddress: Boolean? = false
)
