/*
 * Holds a package's height, length and width as whole numbers read from JSON.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Built from Kotlin without arguments, each side is -1, which NON_EMPTY still writes out since it
 * is neither null nor empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageDimensions(
        @JsonProperty("height") val height: Int? = -1,
        @JsonProperty("length") val length: Int? = -1,
        @JsonProperty("width") val width: Int? = -1
)
