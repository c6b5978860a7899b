/*
 * Wraps the single enrollment number that is nested inside a phone send request.
 */
package com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops the default empty number from the written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PhoneEnrollmentInformationRequest(
    @JsonProperty("enrollmentNumber")
    val enrollmentNumber: String = ""
)
