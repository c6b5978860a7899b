/*
 * A business type read from JSON as a code and its description, both nullable and empty by
 * default, with unknown keys ignored.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BusinessTypeResponse(
                @field:JsonProperty("code") val code: String? = "",
                @field:JsonProperty("description") val description: String? = ""
)
