/*
 * Wraps the list of Errors carried in a JSON response body.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unknown JSON keys are skipped on read, a missing errors key yields an empty list, and an empty
 * list is left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
    @JsonProperty("errors")
    val errors: List<Errors> = listOf()
)
