/*
 * Jackson-mapped response holding a string response code, a transaction id and an optional
 * ErrorResponse.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.login.reacceptuta.model.ErrorResponse

/**
 * Unlike LinkAndLoginResponse, response defaults to null here, so callers must null-check it, and
 * responseCode is a String rather than an Int.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LinkSocialAccountResponse(
	@field:JsonProperty("responseCode")
	val responseCode: String? = "",

	@field:JsonProperty("transactionID")
	val transactionID: String? = "",

	@field:JsonProperty("response")
	val response: ErrorResponse? = null
)
