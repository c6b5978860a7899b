/*
 * Builds a JSON request body that pairs enrollment information with a phone matching entity.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields default to new instances, so a no-argument object still writes them. Unknown keys
 * are ignored on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddEditPhoneNumberRequest(
        @JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInformationRequest = EnrollmentInformationRequest(),
        @JsonProperty("matchingEntity")
        val matchingEntity: MatchingEntityPhoneRequest = MatchingEntityPhoneRequest()
)
