/*
 * Carries a user name and password as a JSON body under the keys UserName and Password.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LoginRequest(
        @field:JsonProperty("UserName")
        val userName: String = "",

        @field:JsonProperty("Password")
        val password: String = ""
)
