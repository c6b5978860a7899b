/*
 * Maps a JSON reply that carries a response code, a transaction ID and a nested Response object.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Response

/**
 * Keys missing from the reply leave their defaults in place, with empty strings and a default
 * Response, and unknown keys are skipped rather than making the read fail.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResendEmailVerificationPinResponse(

        @field:JsonProperty("responseCode")
        val responseCode: String = "",

        @field:JsonProperty("transactionID")
        val transactionID: String = "",

        @field:JsonProperty("response")
        val response: Response = Response()
)
