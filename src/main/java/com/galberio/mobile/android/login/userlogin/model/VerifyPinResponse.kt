/*
 * Holds the reply to PIN verification, using the Response type from the resetpassword package
 * rather than the signup one.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.login.resetpassword.model.Response

/**
 * responseCode defaults to 0, so an absent code cannot be told apart from 0; response is nullable
 * but defaults to an empty Response.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VerifyPinResponse(
    @JsonProperty("transactionID") val transactionID: String = "",
    @JsonProperty("responseCode") val responseCode: Int = 0,
    @JsonProperty("sessionID") val sessionID: String = "",
    @JsonProperty("response") val response: Response? = Response(),
)
