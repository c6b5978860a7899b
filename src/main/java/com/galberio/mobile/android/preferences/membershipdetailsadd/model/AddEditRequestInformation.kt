/*
 * Builds a JSON request body from enrollment information, a matching entity and a sendPinToEmail
 * value, with Jackson annotations driving the mapping.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * sendPinToEmail is a plain string that defaults to empty. Under NON_EMPTY it is left out of the
 * JSON until a non-empty value is set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddEditRequestInformation(
        @JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInformationRequest = EnrollmentInformationRequest(),
        @JsonProperty("matchingEntity")
        val matchingEntity: MatchingEntityRequest = MatchingEntityRequest(),
        @JsonProperty("sendPinToEmail")
        val sendPinToEmail: String = ""
)
