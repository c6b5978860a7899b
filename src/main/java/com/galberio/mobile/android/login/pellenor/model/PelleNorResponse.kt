/*
 * Jackson model for a body holding only an errors list; unknown fields are skipped, and an empty
 * list is left out when written.
 */
package com.galberio.mobile.android.login.pellenor.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PelleNorResponse(
    @field:JsonProperty("errors") val errors: List<Errors> = listOf()
)
