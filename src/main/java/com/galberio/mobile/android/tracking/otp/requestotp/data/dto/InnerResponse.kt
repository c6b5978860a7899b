/*
 * Holds the status and session id inside an OTP generation reply; both are nullable, and unlike
 * the other DTOs here this class is public.
 */
package com.galberio.mobile.android.tracking.otp.requestotp.data.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class InnerResponse(
    @JsonProperty("status")
    val status: String?,

    @JsonProperty("sessionId")
    val sessionId: String?
)
