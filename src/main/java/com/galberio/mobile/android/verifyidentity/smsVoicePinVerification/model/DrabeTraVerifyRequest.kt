/*
 * Holds a verify request mapped to JSON by Jackson under each field's annotated key: the send
 * request's fields plus transId and activationCode.
 */
package com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because of NON_EMPTY, a transId or activationCode still at its empty default is dropped from the
 * JSON rather than sent as an empty value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DrabeTraVerifyRequest(
    @field:JsonProperty("encryptedToken") var encryptedToken: String? = "",
    @field:JsonProperty("transId") val transId: String? = "",
    @field:JsonProperty("countryCode") var countryCode: String? = "",
    @field:JsonProperty("phoneNumber") var phoneNumber: String? = "",
    @field:JsonProperty("activationCode") var activationCode: String? = "",
    @field:JsonProperty("mediaType") var mediaType: String? = "",
    @field:JsonProperty("enrollmentInformation") val enrollmentInformation: EnrollmentInformationRequest? = EnrollmentInformationRequest()
)
