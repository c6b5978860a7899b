/*
 * Models a generic service result for Jackson: a success flag, status code and message, a list of
 * errors and a warnings object.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import enrollment.model.Warnings

/**
 * The errors list is non-nullable and defaults to empty, so callers can iterate it directly. Each
 * default instance gets its own Warnings().
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
    @JsonProperty("success")
    val success: Boolean? = false,
    @JsonProperty("statusCode")
    val statusCode: String? = "",
    @JsonProperty("statusMsg")
    val statusMsg: String? = "",
    @JsonProperty("errors")
    val errors: List<Errors> = emptyList(),
    @JsonProperty("warnings")
    val warnings: Warnings? = Warnings()
)
