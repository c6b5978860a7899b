/*
 * Carries a JSON body with a name, three integer dimensions, a unit and a default type;
 * PayloadItem shares these fields except defaultCustomType and adds docId.
 */
package com.galberio.mobile.android.ship.presets.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves null and empty-string fields out of the written JSON, so a blank customName is
 * not sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class NorneLinRequest(
    @JsonProperty("customName") val customName: String? = "",
    @JsonProperty("heightQuantity") val heightQuantity: Int? = 0,
    @JsonProperty("lengthQuantity") val lengthQuantity: Int? = 0,
    @JsonProperty("widthQuantity") val widthQuantity: Int? = 0,
    @JsonProperty("unitOfMeasure") val unitOfMeasure: String? = "",
    @JsonProperty("defaultCustomType") val defaultCustomType: String? = ""
)
