/*
 * Builds the requester contact section of the change-delivery-date screen. It derives an error
 * message id for the name, phone and email from their current values, but only while the matching
 * error flag in state is set, and wraps each value with its id. It then hands four
 * RequesterInfoField entries to AddressForm. Typing writes straight into the caller's MutableState
 * objects, so recomposition recomputes the errors. The IME action walks focus from name to phone,
 * then extension, then email, and finally clears focus.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.address.model2.RequesterInfoField
import app.delivery.ChangeDeliveryDateState
import app.talvetra.containsReservedSymbol
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import app.ui.delivery.AddressForm
import android.text.TextUtils
import com.galberio.mobile.android.core.model.InputWrapper
import android.util.Patterns

@Composable
internal fun RequesterForm(
    state: ChangeDeliveryDateState,
    requestersName: MutableState<String>,
    requestersPhone: MutableState<String>,
    requestersPhoneExt: MutableState<String>,
    requestersEmail: MutableState<String>,
    focusManager: FocusManager
) {

    val phoneFocusRequester = remember { FocusRequester() }
    val phoneExtFocusRequester = remember { FocusRequester() }

    val emailFocusRequester = remember { FocusRequester() }

    // This requester is attached to the name field, and no IME action in this form requests it.
    val yextFocusRequester = remember { FocusRequester() }

    // An empty country code falls back to "US", and this value drives both the phone length rule
    // and supportedCountry.
    val countrycode = state.initialValue.countryCode.let {
        if (it.isEmpty()) {
            "US"
        } else {
            it
        }
    }

    // Blank is checked before reserved symbols, so an empty name gets the empty-requester message
    // rather than the special-character one.
    val requesterNameErrorMsgId = if (state.requesterNameErrorState.value) {
        val requestersName=requestersName.value
        if (requestersName.isBlank()) {
            R.string.gd_error_18_requester_empty
        } else if (requestersName.containsReservedSymbol()) {
            R.string.gd_error_14_name_spcl
        } else {
            null
        }
    } else {
        null
    }

    val requesterNameField = InputWrapper(
        value = requestersName.value,
        errorId = requesterNameErrorMsgId,

        )

    val requestersPhoneErrorMessageId = if (state.requesterPhoneErrorState.value) {
        val phone=requestersPhone.value
        // Checks the displayed country code, including the "US" fallback above, so an empty code
        // gets the US length rule.
        val isUs = countrycode == "US"
        // Order matters here: blank is checked first, then the length rule for the country, then
        // digits only. For a US number, a value that fails isTenChars stops at
        // gd_error_1_phone_number even if it also holds letters. Only a value that passes the
        // length rule can reach the numeric message.
        if (phone.isBlank()) {
            R.string.gd_error_78_UPS_considers_phone_null
        } else if (!phone.isTenChars() && isUs) {
            R.string.gd_error_1_phone_number
        } else if (!phone.hasValidLength() && !isUs) {
            2131823995
        } else if (!TextUtils.isDigitsOnly(
                phone
            )
        ) {
            R.string.gd_error_21_phone_number_numeric
        } else {
            null
        }
    } else {
        null
    }

    val requesterPhoneField = InputWrapper(
        value = requestersPhone.value,
        errorId = requestersPhoneErrorMessageId,
    )

    // The extension is never validated, and its errorId is always null.
    val requesterPhoneExtField = InputWrapper(
        value = requestersPhoneExt.value,
        errorId = null,
    )

    val requestersEmailErrorField = if (state.requesterEmailErrorState.value) {
        val requestersEmail=requestersEmail.value
        // Email is optional here. A blank value gives no error, and only a non-blank value that
        // fails the platform email pattern is flagged.
        if (requestersEmail.isNotBlank() && !Patterns.EMAIL_ADDRESS
                .matcher(requestersEmail).matches()
        ) {
            R.string.gd_error_15_check_email
        } else {
            null
        }
    } else {
        null
    }

    val requestersEmailField =
        InputWrapper(value = requestersEmail.value, errorId = requestersEmailErrorField)

    // The name and phone fields go in as requesterViewModel and contactViewModel, the extension as
    // topPadding and the email as bottomPadding. Each setter lambda is remembered with its
    // MutableState as key, so it is rebuilt only when a different state object arrives. Every
    // onFocusChanged is a no-op.
    AddressForm(
        requesterViewModel = RequesterInfoField(
            inputWrapper = requesterNameField,
            focusRequester = yextFocusRequester,
            onValueEntered = remember(requestersName) { { value: String -> requestersName.value = value } },
            onImeAction = remember { { phoneFocusRequester.requestFocus() } },
            onFocusChanged =  remember { { _: Any? -> } },

            ),
        contactViewModel = RequesterInfoField(
            inputWrapper = requesterPhoneField,
            focusRequester = phoneFocusRequester,
            onValueEntered = remember(requestersPhone) { { value: String -> requestersPhone.value = value } },
            onImeAction = remember { { phoneExtFocusRequester.requestFocus() } },
            onFocusChanged =  remember { { _: Any? -> } },
        ),
        topPadding = RequesterInfoField(
            inputWrapper = requesterPhoneExtField,
            focusRequester = phoneExtFocusRequester,
            onValueEntered = remember(requestersPhoneExt) { { value: String -> requestersPhoneExt.value = value } },
            onImeAction = remember { { emailFocusRequester.requestFocus() } },
            onFocusChanged =  remember { { _: Any? -> } },
        ),
        bottomPadding = RequesterInfoField(
            inputWrapper = requestersEmailField,
            focusRequester = emailFocusRequester,
            onValueEntered = remember(requestersEmail) { { value: String -> requestersEmail.value = value } },
            onImeAction = remember(focusManager) { { focusManager.clearFocus() } },
            onFocusChanged =  remember { { _: Any? -> } },
        ),
        supportedCountry = countrycode
    )
}
