package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A data class representing the request to create an enrollment.
 *
 * This class encapsulates the information needed to create an enrollment user,
 * including enrollment details, device information, and user preferences.
 *
 * Annotations:
 * - @JsonIgnoreProperties(ignoreUnknown = true): Ignores unknown properties during JSON deserialization.
 * - @JsonInclude(JsonInclude.Include.ALWAYS): Includes all properties in the serialized JSON.
 *
 * Properties:
 * - enrollmentInformation: Information related to the enrollment.
 * - blackBox: A value used for tracking or identification purposes.
 * - ipAddress: The IP address of the device or user.
 * - matchingEntity: The entity to match during enrollment.
 * - enrollmentType: The type of enrollment being requested.
 * - acceptTermsOfUse: A string indicating whether the terms of use are accepted.
 * - sendWelcomeMessage: A string indicating whether a welcome message should be sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
data class CreateEnrollmentRequest(
    @JsonProperty("enrollmentInformation")
    val enrollmentInformation: AddressInformation = AddressInformation(),
    @JsonProperty("blackBox")
    var blackBox: String? = "",
    @JsonProperty("ipAddress")
    var ipAddress: String? = "",
    @JsonProperty("matchingEntity")
    var matchingEntity: MatchingEntity = MatchingEntity(),
    @JsonProperty("enrollmentType")
    var enrollmentType: String? = "",
    @JsonProperty("acceptTermsOfUse")
    var acceptTermsOfUse: String? = "",
    @JsonProperty("sendWelcomeMessage")
    var sendWelcomeMessage: String? = ""
)
