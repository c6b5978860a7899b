/*
 * Resend-code body pairing enrollment information with a ResendCodeMatchingEntityRequest; both
 * default to instances with empty fields, so a default body serialises nested objects, not nulls.
 */
package app.enrollment.request

import com.fasterxml.jackson.annotation.JsonProperty

data class ReSendCodeRequest(
    @field:JsonProperty(value = "enrollmentInformation") val enrollmentInformation: EnrollmentInformationRequest? = EnrollmentInformationRequest(),
    @field:JsonProperty(value = "matchingEntity") val matchingEntity: ResendCodeMatchingEntityRequest? = ResendCodeMatchingEntityRequest()
)
