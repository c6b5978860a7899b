/*
 * Jackson request body holding a user ID or email and a password.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops null or empty fields on serialization, so the empty-string defaults are not
 * sent.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LinkAndLoginRequest(
	@field:JsonProperty("userIDorEmail")
	val userIDorEmail: String? = "",
	@field:JsonProperty("password")
	val password: String? = ""
)
