/*
 * Wraps one ErrorDetail under the "ErrorDetail" key, so each entry in Detail's error list carries
 * a single detail, and a missing key gives a default one.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Errors(
    @field:JsonProperty("ErrorDetail")
    val errorDetail: ErrorDetail = ErrorDetail()
)
