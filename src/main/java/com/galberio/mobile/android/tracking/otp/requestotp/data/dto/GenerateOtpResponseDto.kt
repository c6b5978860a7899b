/*
 * Wraps the reply to an OTP generation request; the nested "response" object is parsed into
 * InnerResponse, and a body without that key leaves it null.
 */
package com.galberio.mobile.android.tracking.otp.requestotp.data.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal data class GenerateOtpResponseDto(

    /** Contains status of the request and session id */
    @JsonProperty("response")
    val response: InnerResponse? = null
)
