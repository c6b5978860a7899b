/*
 * Jackson model for a status code and message, both nullable with empty-string defaults.
 */
package com.galberio.mobile.android.verifyidentity.midarel.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null or empty values are omitted when this is written out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseStatus(
        @JsonProperty("code")
        val code: String? = "",
        @JsonProperty("message")
        val message: String? = ""
)
