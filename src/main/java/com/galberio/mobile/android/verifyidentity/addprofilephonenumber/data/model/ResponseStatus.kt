/*
 * Jackson-mapped status block of a response: a code, a message and a list of Errors.
 */
package com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unknown keys are skipped on reading; an empty errors list and an empty or null code or message
 * are not written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ResponseStatus(
    @field:JsonProperty("code") val code: String? = "",
    @field:JsonProperty("message") val message: String? = "",
    @field:JsonProperty("errors") val errors: List<Errors> = emptyList()
)
