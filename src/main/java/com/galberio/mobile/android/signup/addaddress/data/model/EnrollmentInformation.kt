package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A data class representing enrollment information when completing an enrollment request.
 *
 * This class encapsulates details necessary for a complete enrollment request
 * for a new customer address.
 *
 * Annotations:
 * - @JsonIgnoreProperties(ignoreUnknown = true): Ignores unknown properties during JSON deserialization.
 * - @JsonInclude(JsonInclude.Include.NON_EMPTY): Includes only non-empty properties in the serialized JSON.
 *
 * Properties:
 * - enrollmentNumber: A unique identifier for the enrollment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentInformation(
    @JsonProperty("enrollmentNumber")
    var enrollmentNumber: String = ""
)
