/*
 * Models a package weight as a JSON object with UnitOfMeasurement and Weight keys, read and
 * written through Jackson.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves out a Weight still at its empty-string default; the weight is kept as text, not
 * a number, and undeclared keys are ignored on input.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageWeight(
    @JsonProperty("UnitOfMeasurement")
    val unitOfMeasurement: UnitOfMeasurement = UnitOfMeasurement(),
    @JsonProperty("Weight")
    val weight: String = ""
) {
    override fun toString(): String {
        return "PackageWeight(unitOfMeasurement=$unitOfMeasurement, weight=$weight)"
    }
}
