/*
 * Maps a nine-field address record through Jackson; null or empty values, such as an empty city
 * string, are omitted on writing.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class, two addresses with the same field values compare equal, and copy() can change
 * one field at a time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickupAddress(
    @field:JsonProperty("addressLine1")
    var addressLine1: String? = null,
    @field:JsonProperty("addressLine2")
    var addressLine2: String? = null,
    @field:JsonProperty("city")
    var city: String? = null,
    @field:JsonProperty("state")
    var state: String? = null,
    @field:JsonProperty("postalCode")
    var postalCode: String? = null,
    @field:JsonProperty("residentialAddress")
    var residentialAddress: Boolean? = null,
    @field:JsonProperty("company")
    var company: String? = null,
    @field:JsonProperty("phone")
    var phone: String? = null,
    @field:JsonProperty("pickupLocation")
    var pickupLocation: String? = null
)
