package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

// Data class for shipTo
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipToAddressData(
    @field:JsonProperty("name")
    val name:String = "",
    @field:JsonProperty("address")
    val address : ShipAddressData? = null
) {
}
