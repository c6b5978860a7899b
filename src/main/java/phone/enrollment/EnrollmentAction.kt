/*
 * Sealed action type whose single case carries mutable enrollment token, media type and phone
 * fields.
 */
package phone.enrollment

sealed class EnrollmentAction {
    data class AddEditPhoneNumber(
        var enrollmentToken: String,
        var mediaType: String,
        var phoneNumberInput: String,
        var enrollmentNumber: String,
        var phonePrefix: String,
    ) :
        EnrollmentAction()
}
