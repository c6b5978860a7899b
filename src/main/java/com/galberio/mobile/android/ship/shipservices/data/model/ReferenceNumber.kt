/*
 * Maps a JSON object with BarCodeIndicator and Value into mutable fields that stay null when
 * absent; unknown keys are skipped, and null or empty fields are left out when written.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

typealias ReferenceNumberList = MutableList<ReferenceNumber>

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReferenceNumber(

        @field:JsonProperty("BarCodeIndicator")
        var barCodeIndicator: String? = null,

        @field:JsonProperty("Value")
        var value: String? = null

)
