/*
 * Describes a typed entry with a description and a list of AlertDestinations, bound to JSON by
 * Jackson.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When alertDestinations is absent it defaults to an empty list, which NON_EMPTY omits on output
 * just as it omits null or empty strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SyleRix(
    @JsonProperty("type") val type: String? = "",
    @JsonProperty("typeDescription") val typeDescription: String? = "",
    @JsonProperty("alertDestinations") val alertDestinations: List<AlertDestinations>? = listOf()
)
