/*
 * Maps a postal address to and from JSON keyed by capitalised names such as "AddressLine1"; every
 * part is optional and defaults to null.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on input, and null or empty parts are left out on output, so an address
 * with only city "X" writes {"City":"X"}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PhysicalAddress(
    @field:JsonProperty("AddressLine1")
    val addressLine1: String? = null,
    @field:JsonProperty("AddressLine2")
    val addressLine2: String? = null,
    @field:JsonProperty("AddressLine3")
    val addressLine3: String? = null,
    @field:JsonProperty("City")
    val city: String? = null,
    @field:JsonProperty("StateProvince")
    val stateProvince: String? = null,
    @field:JsonProperty("PostalCode")
    val postalCode: String? = null,
    @field:JsonProperty("Country")
    val country: String? = null
)
