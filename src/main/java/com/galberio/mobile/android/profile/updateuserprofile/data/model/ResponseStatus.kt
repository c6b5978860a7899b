/*
 * Carries a status code, message and error list read by Jackson from a service reply.
 */
package com.galberio.mobile.android.profile.updateuserprofile.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Keys absent from the JSON keep these defaults, so errors starts as an empty list; unknown keys
 * are skipped.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseStatus(
    @JsonProperty("code") val code: String? = "",
    @JsonProperty("message") val message: String? = "",
    @JsonProperty("errors") val errors: List<Errors> = emptyList()
)
