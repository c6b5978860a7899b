/*
 * Carries the status block of a reply: a code, a message and a list of errors.
 */
package com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * The errors list defaults to empty, and NON_EMPTY leaves it out of the written JSON while it
 * stays empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseStatus(
    @JsonProperty("code")
    val code: String? = "",
    @JsonProperty("message")
    val message: String? = "",

    @JsonProperty("errors")
    val errors: List<Errors> = emptyList()
)
