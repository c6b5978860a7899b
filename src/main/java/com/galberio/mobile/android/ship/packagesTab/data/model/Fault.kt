/*
 * Maps a fault reply's code, message text and nested detail from JSON, with empty defaults when
 * keys are absent. The JSON "faultcode" value lands in the property named fault.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Fault(
    @field:JsonProperty("faultcode")
    val fault: String = "",
    @field:JsonProperty("faultstring")
    val faultString: String = "",
    @field:JsonProperty("detail")
    val detail: Detail = Detail()
)
