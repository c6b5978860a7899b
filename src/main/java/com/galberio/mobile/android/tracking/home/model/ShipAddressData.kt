package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

// Data class for shipTo.address
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipAddressData(
    @field:JsonProperty("city")
    val city:String = "",
    @field:JsonProperty("stateProvince")
    val stateProvince:String = "",
    @field:JsonProperty("countryCode")
    val countryCode:String = ""
) {
}
