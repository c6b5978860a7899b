/*
 * Describes one entry found in the payload of both response classes: its docId, name, three
 * integer dimensions and unit.
 */
package com.galberio.mobile.android.ship.presets.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not declared here are ignored on read, and null or empty strings are omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PayloadItem(
    @JsonProperty("docId") val docId: String? = "",
    @JsonProperty("customName") val customName: String? = "",
    @JsonProperty("heightQuantity") val heightQuantity: Int? = 0,
    @JsonProperty("lengthQuantity") val lengthQuantity: Int? = 0,
    @JsonProperty("widthQuantity") val widthQuantity: Int? = 0,
    @JsonProperty("unitOfMeasure") val unitOfMeasure: String? = ""
)
