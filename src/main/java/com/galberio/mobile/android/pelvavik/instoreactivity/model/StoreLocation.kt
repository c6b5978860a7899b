/*
 * Describes the store where an activity took place by its name, number, postal code, country code
 * and first address line, and is nested inside StoreActivity.
 */
package com.galberio.mobile.android.pelvavik.instoreactivity.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Follows the same Jackson rules as StoreActivity: unknown keys are ignored, and null or empty
 * strings are omitted when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class StoreLocation(
        @field:JsonProperty("name") var name: String? = null,
        @field:JsonProperty("storeNumber") var storeNumber: String? = null,
        @field:JsonProperty("postalCode") var postalCode: String? = null,
        @field:JsonProperty("countryCode") var countryCode: String? = null,
        @field:JsonProperty("addressLine1") var addressLine1: String? = null
)
