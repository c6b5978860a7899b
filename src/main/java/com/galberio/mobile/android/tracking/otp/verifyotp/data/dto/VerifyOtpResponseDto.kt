/*
 * Top-level OTP verification reply that nests ResponseDataDto under the key "response", which
 * stays null when that key is missing.
 */
package com.galberio.mobile.android.tracking.otp.verifyotp.data.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VerifyOtpResponseDto(
    @JsonProperty("response")
    val response: ResponseDataDto? = null,
)
