/*
 * Holds the reply to a temporary-password update: the login status, a session string and an
 * optional error, all read from JSON by Jackson.
 */
package com.galberio.mobile.android.profile.editpassword.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "response" fills errorResponse, which stays null when the key is absent. A missing
 * loginStatus falls back to an all-default LoginStatus.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateTemporaryPasswordResponse(
    @field:JsonProperty("loginStatus")
    val loginStatus: LoginStatus = LoginStatus(),

    @field:JsonProperty("loginSession")
    val loginSession: String = "",

    @field:JsonProperty("response")
    val errorResponse: ErrorResponse? = null

)
