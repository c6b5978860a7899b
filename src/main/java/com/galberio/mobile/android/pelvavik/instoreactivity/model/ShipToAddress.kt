/*
 * Carries a shipping address as nullable strings bound to JSON by Jackson: three address lines,
 * attention and company names, city, state, postal code and country code.
 */
package com.galberio.mobile.android.pelvavik.instoreactivity.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so Kotlin adds a no-argument constructor and Jackson can fill
 * properties through their setters. Unknown keys are ignored, and null or empty values are omitted
 * on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipToAddress(
        @field:JsonProperty("addressLine1")
        var addressLine1: String? = null,
        @field:JsonProperty("addressLine2")
        var addressLine2: String? = null,
        @field:JsonProperty("addressLine3")
        var addressLine3: String? = null,
        @field:JsonProperty("attentionName")
        var attentionName: String? = null,
        @field:JsonProperty("companyName")
        var companyName: String? = null,
        @field:JsonProperty("city")
        var city: String? = null,
        @field:JsonProperty("state")
        var state: String? = null,
        @field:JsonProperty("postalCode")
        var postalCode: String? = null,
        @field:JsonProperty("countryCode")
        var countryCode: String? = null
)
