/*
 * Wraps a single ErrorDetail under the JSON key ErrorDetail, and Detail holds a list of these.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The ErrorDetail() default lets Kotlin code build Errors() with no arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Errors(
        @JsonProperty(value = "ErrorDetail")
        val errorDetail: ErrorDetail = ErrorDetail()
)
