/*
 * Holds pickup piece details in nullable vars that default to null, so an instance can start empty
 * and be set field by field.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Writing omits null and empty values; reading skips unknown keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickupPiece(
        @field:JsonProperty("containerType")
        var containerType: String? = null,

        @field:JsonProperty("pld")
        var pld: String? = null,

        @field:JsonProperty("geoUnit")
        var geoUnit: String? = null,

        @field:JsonProperty("quantity")
        var quantity: Int? = null,

        @field:JsonProperty("brandName")
        var brandName: String? = null
)
