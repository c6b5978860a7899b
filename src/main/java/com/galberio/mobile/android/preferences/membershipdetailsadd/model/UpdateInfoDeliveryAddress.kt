/*
 * Maps a postal address to and from JSON, with up to three street lines plus city, state, postal
 * code and country, all nullable strings defaulting to empty.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because of NON_EMPTY, a field left at its empty-string default is dropped from written JSON, so
 * an unused addressLine3 is not sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateInfoDeliveryAddress(
    @field:JsonProperty("addressLine1")
    val addressLine1: String? = "",
    @field:JsonProperty("addressLine2")
    val addressLine2: String? = "",
    @field:JsonProperty("addressLine3")
    val addressLine3: String? = "",
    @field:JsonProperty("city")
    val city: String? = "",
    @field:JsonProperty("state")
    val state: String? = "",
    @field:JsonProperty("postalCode")
    val postalCode: String? = "",
    @field:JsonProperty("country")
    val country: String? = ""
)
