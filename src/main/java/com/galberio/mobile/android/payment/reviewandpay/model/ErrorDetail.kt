/*
 * Describes one error's severity and its primary error code. Errors entries, held in Detail, nest
 * this class.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because primaryErrorCode defaults to PrimaryErrorCode(), Kotlin callers can build ErrorDetail()
 * with no arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ErrorDetail(
        @JsonProperty(value = "Severity")
        val severity: String = "",
        @JsonProperty(value = "PrimaryErrorCode")
        val primaryErrorCode: PrimaryErrorCode = PrimaryErrorCode()
)
