/*
 * Carries a numeric code and a message read from JSON.
 */
package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A payload without "code" leaves it at -1, and one without "message" leaves it empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Response(
    @JsonProperty("code")
    val code: Int = -1,
    @JsonProperty("message")
    val message: String = ""
)
