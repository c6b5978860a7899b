/*
 * Holds the sign-up reply that Jackson reads from JSON. Missing keys fall back to defaults (empty
 * nested objects, empty tokens, userIDAvailable false) rather than null.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON keys loginStatus and response are read into signUpStatus and errorResponse.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SignUpResponse(

    @JsonProperty("loginStatus")
    val signUpStatus: SignUpStatus = SignUpStatus(),

    @JsonProperty("response")
    val errorResponse: Response = Response(),

    @JsonProperty("refreshToken")
    val refreshToken: String = "",

    @JsonProperty("idToken")
    val idToken: String = "",

    @JsonProperty("userIDAvailable")
    val userIDAvailable: Boolean = false


)
