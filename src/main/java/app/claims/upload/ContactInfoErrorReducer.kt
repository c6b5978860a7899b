/*
 * Sets both the phone and the email field error flags and stores the given field and message
 * resource values.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState

class ContactInfoErrorReducer(
    val hasError: Boolean,
    val fieldErrorRes: Int?,
    val messageRes: Int?
) : Function1<ContactInfoState, ContactInfoState> {
    override fun invoke(state: ContactInfoState): ContactInfoState {
        // The email error gets a fixed constant only when hasError is true; otherwise it is
        // cleared to null.
        val emailFieldErrorRes: Int? = if (hasError) {
            2131821563
        } else {
            null
        }
        // phoneFieldError and emailFieldError are set to true whatever the value of hasError.
        return state.copy(fieldValidationRes = fieldErrorRes, emailFieldContentDescriptionRes = messageRes, emailFieldErrorRes = emailFieldErrorRes, phoneFieldError = true, emailFieldError = true)
    }
}
