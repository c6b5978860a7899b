/*
 * Address fields for a request body: nullable strings that default to empty, plus a parsed-street
 * flag that defaults to false.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and with NON_EMPTY any null or empty string is dropped from
 * the written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddressInfoRequest(
                @field:JsonProperty("addressLine1") val addressLine1: String? = "",
                @field:JsonProperty("city") val city: String? = "",
                @field:JsonProperty("state") val state: String? = "",
                @field:JsonProperty("postalCode") val postalCode: String? = "",
                @field:JsonProperty("countryCode") val countryCode: String? = "",
                @field:JsonProperty("streetAddressParsedIndicator") val streetAddressParsedIndicator: Boolean = false
)
