/*
 * Holds the JSON Code of a measurement unit, empty by default; unknown properties are ignored, and
 * empty values are omitted when writing.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UnitOfMeasurement(
        @JsonProperty(value = "Code")
        val code: String = ""
)
