/*
 * Holds the reply to email verification, using the SignUpStatus and Response types from the signup
 * model package.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.signup.usersignup.data.model.Response
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpStatus

/**
 * responseCode is nullable, so a missing code stays null and is left out when serialized; the
 * other fields default to empty strings or fresh empty objects.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VerifyEmailResponse(
    @JsonProperty("loginStatus") val loginStatus: SignUpStatus = SignUpStatus(),
    @JsonProperty("loginSession") val loginSession: String = "",
    @JsonProperty("response") val response: Response = Response(),
    @JsonProperty("responseCode") val responseCode: Int? = null,
)
