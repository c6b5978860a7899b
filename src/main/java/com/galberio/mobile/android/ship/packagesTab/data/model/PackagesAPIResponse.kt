/*
 * Maps the "value" array to availablePackagingTypes and the "Fault" object to fault; an absent key
 * leaves an empty list or a new Fault, not null.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackagesAPIResponse(
    @JsonProperty("value")
    var availablePackagingTypes: List<AvailablePackagingTypes>? = emptyList(),

    @JsonProperty("Fault")
    val fault: Fault? = Fault()
)
