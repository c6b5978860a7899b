/*
 * Validates the requester's name, phone and email, and stores one error flag per field in the
 * shared DeliveryOptionsHolder. It returns true only when all three flags are false.
 */
package signupvalidation

import android.text.TextUtils
import com.galberio.mobile.android.R
import deliveryoptions.DeliveryOptionsHolder
import android.util.Patterns
import validation.containsReservedSymbol
import validation.isTenChars

class SignupFormValidator(
    private val inputState: DeliveryOptionsHolder
) : (String, String, String) -> Boolean {

    override fun invoke(
        phoneNumber: String,
        fullName: String,
        email: String
    ): Boolean {

        val emailError = inputState.requesterEmailErrorState
        val phoneError = inputState.requesterPhoneErrorState
        val nameError = inputState.requesterNameErrorState

        // Each when picks the string id of the first rule that fails, but only whether that id is
        // null reaches the flags. For example, a name made only of spaces fails isBlank first.
        val nameErr = when {
            fullName.isBlank() -> R.string.str_requester_name_error_title
            fullName.containsReservedSymbol() -> R.string.str_requester_name_format_error_title
            else -> null
        }

        val phoneErr = when {
            phoneNumber.isBlank() -> R.string.enter_phone_number
            !phoneNumber.isTenChars() -> R.string.val_input_field_phone_length
            !TextUtils.isDigitsOnly(phoneNumber) -> R.string.str_phone_valid_error
            else -> null
        }

        // An empty email is allowed; only a non-empty one is checked
        val emailErr = when {
            email.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                R.string.valid_email_error

            else -> null
        }

        // All three flags are rewritten on every call, so a field that has been fixed since the
        // last check has its error cleared.
        nameError.value = nameErr != null
        phoneError.value = phoneErr != null
        emailError.value = emailErr != null

        // The result is read back from the flags written just above, so it agrees with them.
        return !nameError.value && !phoneError.value && !emailError.value
    }
}
