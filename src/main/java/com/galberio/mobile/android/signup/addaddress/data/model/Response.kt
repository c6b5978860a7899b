/*
 * Carries a result code, a message and a list of errors, nested inside the terms-and-conditions
 * update response.
 */
package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * NON_EMPTY drops null or empty strings and an empty errors list when writing JSON. Extra incoming
 * keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response
    (
    @JsonProperty("code") val code: String? = "",
    @JsonProperty("message") val message: String? = "",
    @JsonProperty("errors") val errors: List<Errors> = listOf()
)
