package com.galberio.mobile.android.profile.editpassword.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * User credentials together with an authentication token.
 */
data class UsernameToken(
    @field:JsonProperty("Username")
    val username: String = "",

    @field:JsonProperty("Password")
    val password: String = "",

    @field:JsonProperty("AuthenticationToken")
    val authenticationToken: String = ""
)
