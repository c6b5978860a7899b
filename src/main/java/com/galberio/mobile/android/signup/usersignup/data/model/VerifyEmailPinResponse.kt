/*
 * Jackson-mapped answer to an email PIN check, holding a transaction ID, a numeric code and a
 * nested Response, each with a default used when absent.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.login.resetpassword.model.Response

/**
 * Unknown keys are ignored, and responseCode stays -1 when the JSON omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VerifyEmailPinResponse(
    @field:JsonProperty("transactionID")
    val transactionID: String = "",

    @field:JsonProperty("responseCode")
    val responseCode: Int = -1,

    @field:JsonProperty("response")
    val response: Response = Response()
)
