/*
 * Wraps the "ErrorDetail" array of an error payload.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list element type is the ErrorDetail from the trackingdetails model package, not the
 * ErrorDetail declared alongside this class. An absent or empty array becomes an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Errors(
    @field:JsonProperty("ErrorDetail")
    val errorDetail: List<com.galberio.mobile.android.tracking.trackingdetails.model.ErrorDetail> = listOf()
)
