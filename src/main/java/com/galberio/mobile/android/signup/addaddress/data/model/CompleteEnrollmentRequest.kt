package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A data class representing the request to complete the enrollment process.
 *
 * This class encapsulates the supported media types for the completion of enrollment.
 *
 * Annotations:
 * - @JsonIgnoreProperties(ignoreUnknown = true): Ignores unknown properties during JSON deserialization.
 * - @JsonInclude(JsonInclude.Include.NON_EMPTY): Includes only non-empty properties in the serialized JSON.
 *
 * Properties:
 * - supportedMediaTypes: A list of media types that are supported for the completion of the enrollment.
 *   Default is an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CompleteEnrollmentRequest(
    @JsonProperty("supportedMediaTypes")
    var supportedMediaTypes: MutableList<String> = mutableListOf()
)
