/*
 * Jackson request body that carries one enrollment number string.
 */
package com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on reading, and an empty number is omitted on writing, which gives {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentInformationRequest(
    @JsonProperty("enrollmentNumber")
    val enrollmentNumber: String = ""
)
