/*
 * State for editing a user's phone number; fullName is required, while every other contact field
 * may be null.
 */
package app.editphone

sealed class EditUserPhoneNumberState {
    data class EditUserPhoneNumber(
        val emailAddress: String?,
        val phone: String?,
        val password: String?,
        val username: String?,
        val fullName: String,
        val countryCode: String?,
        val countryPrefix: String?
    ) : EditUserPhoneNumberState()
}
