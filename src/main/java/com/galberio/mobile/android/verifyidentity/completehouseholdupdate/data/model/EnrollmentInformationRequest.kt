/*
 * Nested enrollment block of the request, holding only an enrollment number.
 */
package com.galberio.mobile.android.verifyidentity.completehouseholdupdate.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An enrollmentNumber left at its empty default is omitted when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class EnrollmentInformationRequest(
    @field:JsonProperty("enrollmentNumber")
    val enrollmentNumber: String = ""
)
