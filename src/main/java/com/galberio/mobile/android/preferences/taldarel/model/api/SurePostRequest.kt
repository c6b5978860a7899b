/*
 * Builds the outer JSON object of a request, holding the enrollment under "enrollmentInformation".
 */
package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Without arguments, it holds a default EnrollmentInformation rather than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class SurePostRequest(
    @JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformation = EnrollmentInformation()
)
