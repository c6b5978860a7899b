/*
 * Holds a shipping address read from JSON, with three address lines, attention and company names,
 * city, state, country code and postal code, all strings defaulting to empty.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and on write NON_EMPTY drops blank fields, so an address with
 * only city and postalCode set serializes to just those two keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipAddress(
        @field:JsonProperty("addressLine1")
        val addressLine1: String = "",
        @field:JsonProperty("addressLine2")
        val addressLine2: String = "",
        @field:JsonProperty("addressLine3")
        val addressLine3: String = "",
        @field:JsonProperty("attentionName")
        val attentionName: String = "",
        @field:JsonProperty("companyName")
        val companyName: String = "",
        @field:JsonProperty("city")
        val city: String = "",
        @field:JsonProperty("state")
        val state: String = "",
        @field:JsonProperty("countryCode")
        val countryCode: String = "",
        @field:JsonProperty("postalCode")
        val postalCode: String = ""
)
