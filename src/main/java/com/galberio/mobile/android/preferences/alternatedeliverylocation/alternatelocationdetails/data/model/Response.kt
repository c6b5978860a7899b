/*
 * Status block of a reply: a numeric code, a message and a list of Errors, each kept at its
 * default when the JSON omits it.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * As in the sibling models, unknown keys are skipped on read, and null or empty values are dropped
 * on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
    @field:JsonProperty("code")
    val code: Int? = 0,

    @field:JsonProperty("message")
    val message: String? = "",

    @field:JsonProperty("errors")
    val errors: List<Errors>? = emptyList()
)
