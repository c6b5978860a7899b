/*
 * Holds loading and error flags, error code and message, and an optional enrollment response.
 */
package phone.enrollment

import phonemodel.PhoneEnrollmentResponse as EnrollmentResponse

data class AddPhoneNumberState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val errorCode: String? = "",
    val errorMessage: String? = null,
    val enrollmentResponse: EnrollmentResponse? = null
)
