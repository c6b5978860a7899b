/*
 * Describes one alert type and where its alerts go, with two destination lists, one per key.
 */
package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty lists and strings are left out when written, so a save that fills only alertDestination
 * sends no "alertDestinations" key, while the "05" type default is still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class SurePostOrBasicPackageNotify(
    @JsonProperty("alertDestinations")
    val alertDestinations: List<AlertDestination> = listOf(),
    @JsonProperty("type")
    val type: String = "05",
    /** The destinations a save sends (the enrollment answers them as [alertDestinations]). */
    @JsonProperty("alertDestination")
    val alertDestination: List<AlertDestination> = listOf(),
    @JsonProperty("typeDescription")
    val typeDescription: String = ""
)
