/*
 * Response model for a location details lookup, read by Jackson with unknown fields ignored.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetLocationDetailsResponse(

	@JsonProperty("locale") val locale: String? = "",
	@JsonProperty("transId") val transId: String? = "",
	@JsonProperty("response") val response: Response? = Response(),
	@JsonProperty("locationDetails") val locationDetails: List<RetailLocationDetails>? = listOf(RetailLocationDetails()))
