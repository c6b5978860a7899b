/*
 * Holds the parsed reply to a code-validation request: a numeric status, a text code and message,
 * and the nested error list read from "response".
 */
package com.galberio.mobile.android.preferences.quatetor.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing responseStatus stays null, while a missing responseCode or responseMessage reads as an
 * empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ValidateCodeResponse(
    @field:JsonProperty("responseStatus") var responseStatus: Int? = null,
    @field:JsonProperty("responseCode") var responseCode: String? = "",
    @field:JsonProperty("responseMessage") var responseMessage: String? = "",
    @field:JsonProperty("response") val errorResponse: ErrorResponse? = null
)
