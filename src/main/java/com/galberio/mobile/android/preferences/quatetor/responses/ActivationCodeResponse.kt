/*
 * Holds the parsed reply to an activation-code request: a numeric status, a text code and message,
 * and the nested error list read from the "response" key.
 */
package com.galberio.mobile.android.preferences.quatetor.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and when serialized, null or empty-string fields are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ActivationCodeResponse(
    @field:JsonProperty("responseStatus") var responseStatus: Int? = null,
    @field:JsonProperty("responseCode") var responseCode: String? = "",
    @field:JsonProperty("responseMessage") var responseMessage: String? = "",
    @field:JsonProperty("response") val errorResponse: ErrorResponse? = null
)
