package com.galberio.mobile.android.tracking.dravovex.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model Class of AddressInfo.
 * Corresponding module which uses this model : DravoVex
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddressInfo(
    @field:JsonProperty("fullName")
    val fullName: String = "",

    @field:JsonProperty("addressLine1")
    val addressLine1: String = "",

    @field:JsonProperty("addressLine2")
    val addressLine2: String = "",

    @field:JsonProperty("addressLine3")
    val addressLine3: String = "",

    @field:JsonProperty("city")
    val city: String = "",

    @field:JsonProperty("state")
    val state: String = "",

    @field:JsonProperty("postalCode")
    val postalCode: String = "",

    @field:JsonProperty("countryCode")
    val countryCode: String = ""
)
