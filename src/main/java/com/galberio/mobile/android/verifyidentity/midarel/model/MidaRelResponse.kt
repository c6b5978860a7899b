/*
 * Jackson model that pairs EnrollmentInformation with the status read from the JSON key
 * "response". The status type is the ResponseStatus in this same package, not the quiz one.
 */
package com.galberio.mobile.android.verifyidentity.midarel.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation

/**
 * Both properties are non-null types with empty defaults, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MidaRelResponse(
        @JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInformation = EnrollmentInformation(),
        @JsonProperty("response")
        val responseStatus: ResponseStatus = ResponseStatus()
)
