/*
 * Holds a cookie reply with login status, session string and an optional error under the
 * "response" key.
 */
package com.galberio.mobile.android.profile.editpassword.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown fields are skipped on reading, and missing ones fall back to a new LoginStatus, an empty
 * string or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ImsCookieResponseModel(
    @JsonProperty("loginStatus") val loginStatus: LoginStatus = LoginStatus(),
    @JsonProperty("loginSession") val loginSession: String = "",
    @JsonProperty("response") val errorResponse: ErrorResponse? = null
)
