package com.galberio.mobile.android.tracking.otp.requestotp.data.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/*
 * Request DTO for generating OTP.
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal data class GenerateOtpRequestDto(
    @JsonProperty("sessionId")
    val sessionId: String,

    @JsonProperty("contactId")
    val contactId: String
)
