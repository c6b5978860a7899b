/*
 * Forms the JSON body of a phone send request: encrypted token, country code, phone number, media
 * type and a nested enrollment-information object.
 */
package com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves out any string field that is null or empty, so unset fields are not written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PhoneSendRequest(
    @JsonProperty("encryptedToken")
    var encryptedToken: String? = "",
    @JsonProperty("countryCode")
    var countryCode: String? = "",
    @JsonProperty("phoneNumber")
    var phoneNumber: String? = "",
    @JsonProperty("mediaType")
    var mediaType: String? = "",

    @JsonProperty("enrollmentInformation")
    val enrollmentInformation: PhoneEnrollmentInformationRequest? = PhoneEnrollmentInformationRequest()
)
