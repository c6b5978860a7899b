/*
 * Jackson model for a status block with a list of Errors, a code and a message, all empty by
 * default.
 */
package com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unknown JSON keys are skipped on reading, and null or empty values are dropped on writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseStatus(
        @JsonProperty("errors")
        val errors: List<Errors> = listOf(),
        @JsonProperty("code")
        val code: String? = "",
        @JsonProperty("message")
        val message: String? = ""
)
