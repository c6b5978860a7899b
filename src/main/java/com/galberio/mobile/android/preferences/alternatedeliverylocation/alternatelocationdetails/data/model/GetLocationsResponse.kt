/*
 * Holds the reply of a retail location lookup: a transaction id, a list of RetailLocation entries
 * and a Response status block, each defaulting to an empty value when its key is missing.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When reading, unknown JSON keys are ignored. When writing, null or empty fields are left out.
 * The types stay nullable, so an explicit null in the JSON still reaches callers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetLocationsResponse(
    @field:JsonProperty("transId")
    val transId: String? = "",

    @field:JsonProperty("retailLocations")
    val retailLocations: List<RetailLocation>? = emptyList(),

    @field:JsonProperty("response")
    val response: Response? = Response()
)
