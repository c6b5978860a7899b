/*
 * Holds a JSON error reply: an optional list of Errors along with a code and a message.
 */
package com.galberio.mobile.android.preferences.membershipeditlocationfullname.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unlike Response, every property is nullable and defaults to null, so callers can tell a missing
 * field from a present one. Null values and an empty errors list are left out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseX(
	@field:JsonProperty(value = "errors")
	var errors: List<Errors>? = null,

	@field:JsonProperty(value = "code")
	var code: Int? = null,

	@field:JsonProperty(value = "message")
	var message: String? = null
)
