/*
 * Request body that sends the otp with its sessionId and contactId.
 */
package com.galberio.mobile.android.tracking.otp.verifyotp.data.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three fields are required. Under NON_EMPTY, an empty string is left out of the written JSON
 * rather than sent as an empty value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VerifyOtpRequestDto(
    @JsonProperty("otp")
    val otp: String,
    @JsonProperty("sessionId")
    val sessionId: String,
    @JsonProperty("contactId")
    val contactId: String,
)
