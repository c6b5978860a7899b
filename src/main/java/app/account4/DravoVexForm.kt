/*
 * Builds the requester's name, phone, extension and email inputs and passes them to
 * RequesterInfoFields. Each field pairs an InputWrapper with a FocusRequester, a setter that
 * writes edits back into the caller's MutableState, and an action that moves focus to the next
 * field. Name and phone errors appear only when their flag in DravoVexState is set, email errors
 * appear as soon as something is typed, and the extension never shows one. Because the wrappers
 * are rebuilt from the current state values, the error shown always matches the latest text.
 */
package app.account4

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.form.InputFieldState
import app.talvetra.containsPlusOrPercent
import app.talvetra.containsSpecialChar
import app.talvetra.hasValidLength
import app.dravovex.state.DravoVexState
import android.util.Patterns
import app.ui.delivery.AddressForm as RequesterInfoFields
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper

@Composable
fun DravoVexForm(
    state: DravoVexState,
    requestersName: MutableState<String>,
    requestersPhone: MutableState<String>,
    requestersPhoneExt: MutableState<String>,
    requestersEmail: MutableState<String>,
    focusManager: FocusManager,
    country: String?
) {

    // Remembered so the same requesters survive recomposition; the name to phone to extension to
    // email focus chain depends on these instances.
    val phoneFocusRequester = remember { FocusRequester() }
    val phoneExtFocusRequester = remember { FocusRequester() }
    val emailFocusRequester = remember { FocusRequester() }
    val nameFocusRequester = remember { FocusRequester() }

    val nameWrapper = InputWrapper(
        value = requestersName.value,
        errorStringId = if (state.requesterNameErrorState.value)
            if (requestersName.value.isBlank())
                R.string.msg_Name_Cant_BeL_Empty
            else null
        else null
    )
    val nameField = InputFieldState(
        nameWrapper,
        nameFocusRequester,
        { newValue: String -> requestersName.value = newValue },
        { phoneFocusRequester.requestFocus() },
        {}
    )

    // Requester's Phone Number Field
    val phoneNumberWrapper = InputWrapper(
        value = requestersPhone.value,
        errorStringId = if (state.requesterPhoneErrorState.value) {
            val value = requestersPhone.value
            val isUs = country == "US"
            // The first matching branch wins. A blank value gets the enter-number message in any
            // country. The special-char check applies only when country is "US", and the length
            // check only otherwise, with a null country counting as non-US. The digits-only check
            // applies to both.
            when {
                value.isBlank() -> R.string.text_Enter_Phone_Number
                !containsSpecialChar(value) && isUs -> R.string.msg_valid_Phone_Australia
                !hasValidLength(value) && !isUs -> R.string.msg_Enter_Valid_Number
                !TextUtils.isDigitsOnly(value) -> R.string.msg_valid_Phone
                else -> null
            }
        } else null
    )
    val phoneField = InputFieldState(
        phoneNumberWrapper,
        phoneFocusRequester,
        { newValue: String -> requestersPhone.value = newValue },
        { phoneExtFocusRequester.requestFocus() },
        NavigationAction(0)
    )

    // Requester's Phone Extension Field
    val phoneExtWrapper = InputWrapper(
        value = requestersPhoneExt.value,
        errorStringId = null
    )
    val phoneExtField = InputFieldState(
        phoneExtWrapper,
        phoneExtFocusRequester,
        { newValue: String -> requestersPhoneExt.value = newValue },
        { emailFocusRequester.requestFocus() },
        {}
    )

    // Requester's Email Field; only validated once something has been entered
    val emailWrapper = InputWrapper(
        value = requestersEmail.value,
        errorStringId = if (requestersEmail.value.isNotBlank()) {
            val email = requestersEmail.value
            when {
                email.isBlank() -> R.string.Email_Mandatory
                // The literal "NOVAL" is accepted before the plus/percent and pattern checks can
                // reject it.
                email == "NOVAL" -> null
                containsPlusOrPercent(email) -> R.string.msg_valid_email
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.msg_InvalidEmail
                else -> null
            }
        } else null
    )
    val emailField = InputFieldState(
        emailWrapper,
        emailFocusRequester,
        { newValue: String -> requestersEmail.value = newValue },
        { focusManager.clearFocus() },
        {}
    )

    RequesterInfoFields(nameField, phoneField, phoneExtField, emailField)

}
