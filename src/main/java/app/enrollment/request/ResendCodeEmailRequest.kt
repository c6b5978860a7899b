/*
 * Resend body whose matching entity is EmailAddressRequest, under the alias AddressType2, plus a
 * non-nullable sendPinToEmail string; nested objects default to their own no-argument instances.
 */
package app.enrollment.request

import com.fasterxml.jackson.annotation.JsonProperty
import app.enrollment.request.EmailAddressRequest as AddressType2

data class ResendCodeEmailRequest(
    @field:JsonProperty(value = "enrollmentInformation") val enrollmentInformation: EnrollmentInformationRequest? = EnrollmentInformationRequest(),
    @field:JsonProperty(value = "matchingEntity") val matchingEntity: AddressType2? = AddressType2(),
    @field:JsonProperty(value = "sendPinToEmail") val sendPinToEmail: String = ""
)
