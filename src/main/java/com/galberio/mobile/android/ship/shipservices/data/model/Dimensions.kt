/*
 * Holds a package's size for JSON through Jackson: capitalized keys such as "Length" map to the
 * fields, unknown keys are skipped, and empty strings are left out when writing.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Dimensions(
    @JsonProperty("UnitOfMeasurement")
    val unitOfMeasurement: UnitOfMeasurement = UnitOfMeasurement(),
    @JsonProperty("Length")
    val length: String = "",
    @JsonProperty("Width")
    val width: String = "",
    @JsonProperty("Height")
    val height: String = ""
)
