/*
 * Maps a JSON error payload of a transaction id and a list of errors to a Kotlin object through
 * Jackson.
 */
package com.galberio.mobile.android.login.reacceptuta.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unknown JSON keys are skipped on read, and an empty transId or errors list is left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ErrorResponse (
    @field:JsonProperty("transId") val transId: String = "",
    @field:JsonProperty("errors") val errors: List<Errors> = listOf()
)
