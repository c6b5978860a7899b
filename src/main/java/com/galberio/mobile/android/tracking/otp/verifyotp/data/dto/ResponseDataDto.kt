/*
 * Carries the inner reply of an OTP verification. status, sessionId and vind are nullable and have
 * no defaults, so a missing key reads as null.
 */
package com.galberio.mobile.android.tracking.otp.verifyotp.data.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When this object is written out, null fields are omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseDataDto(
    @JsonProperty("status")
    val status: String?,
    @JsonProperty("sessionId")
    val sessionId: String?,
    @JsonProperty("vind")
    val vInd: String?
)
