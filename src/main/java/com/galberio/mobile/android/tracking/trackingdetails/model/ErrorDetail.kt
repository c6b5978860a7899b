/*
 * Holds one error entry from a JSON response, with each property read from its capitalized key.
 * Every property has an empty default, so a missing value stays an empty string, empty list or
 * default-built object.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read. When writing, NON_EMPTY leaves out
 * empty strings and empty lists, such as the defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ErrorDetail(
    @JsonProperty("AdditionalInformation")
    val additionalInformation: List<AdditionalInformation> = listOf(),
    @JsonProperty("Component")
    val component: String = "",
    @JsonProperty("Location")
    val location: Location = Location(),
    @JsonProperty("MinimumRetrySeconds")
    val minimumRetrySeconds: String = "",
    @JsonProperty("PrimaryErrorCode")
    val primaryErrorCode: ErrorCode = ErrorCode(),
    @JsonProperty("Severity")
    val severity: String = "",
    @JsonProperty("SubErrorCode")
    val subErrorCode: List<ErrorCode> = listOf()
)
