/*
 * Request body for a location details lookup, made of a search address and the location IDs to
 * fetch.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetLocationDetailsRequest(
	@JsonProperty("retailLocationSearchAddress") val retailLocationSearchAddress: RetailLocationSearchAddress = RetailLocationSearchAddress(),
	@JsonProperty("locationIds") val locationIds: List<String> = emptyList()
)
