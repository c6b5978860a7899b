/*
 * Jackson request body holding an enrollmentNumber string that defaults to empty.
 */
package app.enrollment.request

import com.fasterxml.jackson.annotation.JsonProperty

data class EnrollmentInformationRequest(@field:JsonProperty(value = "enrollmentNumber") val enrollmentNumber: String = "")
