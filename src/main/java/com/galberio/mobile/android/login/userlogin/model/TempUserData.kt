/*
 * Holds a temporary user name and password pair for JSON under tempUserName and tempPassword.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TempUserData(
        @field:JsonProperty("tempUserName")
        val tempUserName: String = "",

        @field:JsonProperty("tempPassword")
        val tempPassword: String = ""
)
