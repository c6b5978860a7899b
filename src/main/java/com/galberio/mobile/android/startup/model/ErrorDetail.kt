/*
 * Pairs an error's severity with its primary code object.
 */
package com.galberio.mobile.android.startup.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys keep the empty defaults, and unknown keys are skipped.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorDetail (
    @field:JsonProperty("Severity") val severity: String = "",
    @field:JsonProperty("PrimaryErrorCode") val primaryErrorCode: PrimaryErrorCode = PrimaryErrorCode())
