package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class is mapped to Sure Post package delivery notification.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SurePostOrBasicPackageNotify(
    @JsonProperty("type")
    val type: String = "",
    @JsonProperty("typeDescription")
    val typeDescription: String? = "",
    @JsonProperty("alertDestinations")
    val alertDestinations: List<AlertDestinations>? = emptyList()
)
