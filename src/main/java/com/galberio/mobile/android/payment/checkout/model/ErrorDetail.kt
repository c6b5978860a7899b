/*
 * Maps one error entry to the JSON keys Severity and PrimaryErrorCode through Jackson, defaulting
 * both when absent.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ErrorDetail(
    @JsonProperty(value = "Severity")
    val severity: String = "",

    @JsonProperty(value = "PrimaryErrorCode")
    val primaryErrorCode: PrimaryErrorCode? = null
)
