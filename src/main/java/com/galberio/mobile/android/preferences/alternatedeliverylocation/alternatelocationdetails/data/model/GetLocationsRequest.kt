/*
 * Request body for a location search by address, filtered by location types and tagged with a
 * request type. Jackson drops an empty types list, and drops requestType when it is null or empty.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetLocationsRequest(
	@JsonProperty("retailLocationSearchAddress") val retailLocationSearchAddress: RetailLocationSearchAddress = RetailLocationSearchAddress(),
	@JsonProperty("locationTypes") val locationTypes: List<String> = emptyList(),
	@JsonProperty("requestType") val requestType: String? = ""
)
