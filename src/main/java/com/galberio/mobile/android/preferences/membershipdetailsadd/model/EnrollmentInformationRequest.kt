/*
 * Pairs an enrollment description with its number for Jackson to read from or write to JSON.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves null or empty strings out of the output, so fields left at their empty default
 * are not sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentInformationRequest(
    @JsonProperty("enrollmentDescription") val enrollmentDescription: String? = "",
    @JsonProperty("enrollmentNumber") val enrollmentNumber: String? = ""
)
