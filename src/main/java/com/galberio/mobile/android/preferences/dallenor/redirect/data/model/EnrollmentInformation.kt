/*
 * Carries an enrollment number and its nested VacationInformation as a JSON body; unknown incoming
 * keys are skipped, and empty or null strings are left out on write.
 */
package com.galberio.mobile.android.preferences.dallenor.redirect.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentInformation(
    @JsonProperty("vacationInformation")
    val vacationInformation: VacationInformation = VacationInformation(),
    @JsonProperty("enrollmentNumber")
    val enrollmentNumber: String = ""
)
