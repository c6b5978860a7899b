/*
 * Jackson-mapped login response with tokens and a session at the top level, a nested status block
 * of account flags, codes and ids, and an ErrorResponse object.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.login.reacceptuta.model.ErrorResponse

/**
 * ignoreUnknown lets deserialization skip JSON keys not declared here. loginStatus is non-null and
 * defaults to an empty LoginStatus, while response is nullable but defaults to a new
 * ErrorResponse.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LinkAndLoginResponse(
    @field:JsonProperty("idToken")
    val idToken: String? = "",
    @field:JsonProperty("loginSession")
    val loginSession: String? = "",
    @field:JsonProperty("loginStatus")
    val loginStatus: LoginStatus = LoginStatus(),
    @field:JsonProperty("refreshToken")
    val refreshToken: String? = "",
    @field:JsonProperty("response")
    val response: ErrorResponse? = ErrorResponse()
) {
    /**
     * Every field is nullable with an empty string, false or 0 default, so readers must treat null
     * and those defaults alike.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    data class LoginStatus(
        @field:JsonProperty("authenticationToken")
        val authenticationToken: String? = "",
        @field:JsonProperty("canUseEmailForLogin")
        val canUseEmailForLogin: Boolean? = false,
        @field:JsonProperty("eligibleForMyChoice")
        val eligibleForMyChoice: Boolean? = false,
        @field:JsonProperty("imsCookieValue")
        val imsCookieValue: String? = "",
        @field:JsonProperty("linkedToFacebook")
        val linkedToFacebook: Boolean? = false,
        @field:JsonProperty("responseCode")
        val responseCode: Int? = 0,
        @field:JsonProperty("upsUserID")
        val upsUserID: String? = "",
        @field:JsonProperty("uuid")
        val uuid: String? = ""
    )
}
