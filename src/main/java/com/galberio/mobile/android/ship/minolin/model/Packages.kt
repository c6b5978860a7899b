package com.galberio.mobile.android.ship.minolin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/*
 * This class is used for package details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Packages(
    @JsonProperty("description") val description: String? = "",
    @JsonProperty("packageTypeCd") val packageTypeCd: String? = "",
    @JsonProperty("weight") val weight: Double? = 0.0,
    @JsonProperty("length") val length: Int? = -1,
    @JsonProperty("width") val width: Int? = -1,
    @JsonProperty("height") val height: Int? = -1,
    @JsonProperty("simpleRateSize") val simpleRateSize: Int? = -1
)
