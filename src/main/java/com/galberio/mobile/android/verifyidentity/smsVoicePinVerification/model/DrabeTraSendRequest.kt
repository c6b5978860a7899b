/*
 * Holds a send request mapped to JSON by Jackson; every parameter has a default, so an instance
 * can be built empty and filled through its var fields.
 */
package com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields left at an empty string or null are omitted when written, and unknown keys are ignored
 * when read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DrabeTraSendRequest(
        @field:JsonProperty("encryptedToken") var encryptedToken: String? = "",
        @field:JsonProperty("countryCode") var countryCode: String? = "",
        @field:JsonProperty("phoneNumber") var phoneNumber: String? = "",
        @field:JsonProperty("mediaType") var mediaType: String? = "",
        @field:JsonProperty("enrollmentInformation") val enrollmentInformation: EnrollmentInformationRequest? = EnrollmentInformationRequest()
)
