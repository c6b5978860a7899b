/*
 * Carries a status block of code, message and errors to and from JSON through Jackson.
 */
package com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unknown keys are ignored when reading, and an empty code, message or errors list is left out
 * when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseStatus(
        @field:JsonProperty("code") val code: String? = "",
        @field:JsonProperty("message") val message: String? = "",
        @field:JsonProperty("errors") val errors: List<Errors> = listOf()
)
