/*
 * Describes one error entry from a JSON error payload. It combines the local ErrorCode type for
 * the primary code and sub-codes with the AdditionalInformation and Location types from the
 * trackingdetails model package.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * MinimumRetrySeconds is kept as a string, not a number, so any numeric parsing is left to
 * callers. Every property defaults to empty, so absent keys give empty strings, empty lists or
 * default-built objects instead of null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ErrorDetail(
    @field:JsonProperty("AdditionalInformation")
    val additionalInformation: List<com.galberio.mobile.android.tracking.trackingdetails.model.AdditionalInformation> = listOf(),
    @field:JsonProperty("Component")
    val component: String = "",
    @field:JsonProperty("Location")
    val location: com.galberio.mobile.android.tracking.trackingdetails.model.Location = com.galberio.mobile.android.tracking.trackingdetails.model.Location(),
    @field:JsonProperty("MinimumRetrySeconds")
    val minimumRetrySeconds: String = "",
    @field:JsonProperty("PrimaryErrorCode")
    val primaryErrorCode: ErrorCode = ErrorCode(),
    @field:JsonProperty("Severity")
    val severity: String = "",
    @field:JsonProperty("SubErrorCode")
    val subErrorCode: List<ErrorCode> = listOf()
)
