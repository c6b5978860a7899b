/*
 * Wraps the list of ErrorDetail entries read from the ErrorDetail key, empty by default.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Errors(
    @JsonProperty("ErrorDetail")
    val errorDetail: List<ErrorDetail> = listOf()
)
