/*
 * Wraps one ErrorDetail under the "ErrorDetail" key, forming each element of the Detail list.
 */
package com.galberio.mobile.android.startup.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Without that key, an empty ErrorDetail is used.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Errors (
    @field:JsonProperty("ErrorDetail") val errorDetail: ErrorDetail = ErrorDetail())
