/*
 * Carries a status code and description, read from and written as the JSON keys "Code" and
 * "Description".
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unrecognised keys are ignored, and null or empty fields are left out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseStatus(
    @field:JsonProperty("Code")
    val code: String? = null,
    @field:JsonProperty("Description")
    val description: String? = null
)
