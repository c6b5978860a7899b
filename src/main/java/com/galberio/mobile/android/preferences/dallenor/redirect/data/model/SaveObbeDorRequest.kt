/*
 * Request body that wraps EnrollmentInformation with three optional strings. Jackson omits each of
 * those three when it is null or empty, so their empty defaults never reach the JSON, and unknown
 * keys are ignored on read.
 */
package com.galberio.mobile.android.preferences.dallenor.redirect.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SaveObbeDorRequest(
    @JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformation = EnrollmentInformation(),

    @JsonProperty("blackBox")
    val blackBox: String? = "",

    @JsonProperty("ipAddress")
    val ipAddress: String? = "",

    @JsonProperty("acceptTermsOfUse")
    val acceptTermsOfUse: String? = ""
)
