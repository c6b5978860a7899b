/*
 * Jackson request body with a single non-null token string.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops the default empty token, so an unset request serializes as an empty JSON object.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LinkSocialAccountRequest(
	@field:JsonProperty("auth0IDToken")
	val auth0IDToken: String = ""
)
