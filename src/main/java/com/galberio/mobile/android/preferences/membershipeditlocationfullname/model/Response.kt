/*
 * Holds a numeric code and a text message that are read from or written as JSON.
 */
package com.galberio.mobile.android.preferences.membershipeditlocationfullname.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both properties are mutable with non-null defaults of 0 and an empty string, so a field missing
 * from the input keeps its default instead of becoming null; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response (
	@field:JsonProperty(value = "code")
	var code: Int = 0,

	@field:JsonProperty(value = "message")
	var message: String = ""
)
