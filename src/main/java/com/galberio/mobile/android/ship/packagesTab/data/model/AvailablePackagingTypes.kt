/*
 * Maps one packaging-type record from JSON with Jackson. Every value is held as a nullable string
 * that defaults to empty, and a single combined package type is derived from the id and the size.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import app.support.UrlBuilder

/**
 * Unknown JSON keys are skipped rather than failing. On writing, null or empty values are left
 * out, so fields left at their defaults vanish from the output. The derived packageType treats
 * null as empty, so an id of " A " with a null size gives "A".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AvailablePackagingTypes(
    @field:JsonProperty("ID")
    var packageTypeId: String? = "",
    @field:JsonProperty("Container")
    var packageTypeName: String? = "",
    @field:JsonProperty("PackageTypeSize")
    var packageTypeSize: String? = "",
    @field:JsonProperty("MaxWeight")
    var maxWeight: String? = "",
    @field:JsonProperty("MaxWeightMetric")
    var maxWeightMetric: String? = "",
    @field:JsonProperty("Length")
    var length: String? = "",
    @field:JsonProperty("Width")
    var width: String? = "",
    @field:JsonProperty("Height")
    var height: String? = "",
    @field:JsonProperty("LengthMetric")
    var lengthMetric: String? = "",
    @field:JsonProperty("WidthMetric")
    var widthMetric: String? = "",
    @field:JsonProperty("HeightMetric")
    var heightMetric: String? = "",
    @field:JsonProperty("UPSFixed")
    var upsFixed: String? = "",
    @field:JsonProperty("Origin")
    var origin: String? = ""
) {
    // Combines the trimmed package type id and size into one value
    val packageType get() = packageTypeId?.trim().orEmpty() + packageTypeSize?.trim().orEmpty()
}
