/*
 * PIN verification body nesting enrollment and matching-entity objects, each defaulting to an
 * instance with empty fields. It also carries the activation code and sendPinToEmail, and only
 * sendPinToEmail is non-nullable.
 */
package app.enrollment.request

import com.fasterxml.jackson.annotation.JsonProperty

data class PinVerificationRequest(
    @field:JsonProperty(value = "enrollmentInformation") val enrollmentInformation: EnrollmentInformationRequest? = EnrollmentInformationRequest(),
    @field:JsonProperty(value = "matchingEntity") val matchingEntity: MatchingEntityRequest? = MatchingEntityRequest(),
    @field:JsonProperty(value = "activationCode") val activationCode: String? = "",
    @field:JsonProperty(value = "sendPinToEmail") val sendPinToEmail: String = ""
)
