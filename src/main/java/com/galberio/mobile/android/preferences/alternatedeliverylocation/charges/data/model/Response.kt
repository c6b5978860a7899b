/*
 * Models a JSON status body: a numeric code, a message and a list of Errors.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Reading skips unknown keys; writing omits null fields, an empty message and an empty errors
 * list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)data class Response(
    @JsonProperty("code") val code: Int? = 0,
    @JsonProperty("message") val message: String? = "",
    @JsonProperty("errors") val errors: List<Errors>? = listOf()
)
