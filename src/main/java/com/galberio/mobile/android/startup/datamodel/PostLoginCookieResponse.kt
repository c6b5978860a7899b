/*
 * Maps a post-login reply's success flag, status and cookie value; unknown JSON keys are ignored
 * rather than failing parsing.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys keep their defaults, so isSuccess reads false; NON_EMPTY drops null or empty
 * strings on write.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PostLoginCookieResponse(
    @JsonProperty("isSuccess")
    val isSuccess: Boolean = false,
    @JsonProperty("statusCode")
    val statusCode: String? = null,
    @JsonProperty("statusMsg")
    val statusMsg: String? = null,
    @JsonProperty("imsCookieValue")
    val imsCookieValue: String? = null
)
