/*
 * Acts as a no-argument handler that records a submit analytics event and then either sends the
 * six pin digits for verification or reports an error. Each invocation first launches tracking in
 * the given scope and then reads the six pin flows from the view model. Only when all six are
 * non-empty does it build a verification request and launch verification in the view model's own
 * scope; otherwise it calls the snackbar callback with the supplied error message.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import app.addphonenumber.PinVerificationViewModel
import app.addphonenumber.drabeTraVerifyCoroutine
import app.support.TransIdGenerator
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.EnrollmentInformationRequest
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraVerifyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Submits the entered pin for verification, or reports a failure when a pin field is empty.
 */
class PinSubmitAction(
    /** Stores the scope value. */
    private val scope: CoroutineScope,
    /** Stores the viewModel value. */
    private val viewModel: PinVerificationViewModel,
    localContext: Context,
    /** Stores the enrollmentToken value. */
    private val enrollmentToken: String,
    /** Stores the phoneMediaType value. */
    private val phoneMediaType: String,
    /** Stores the callback value. */
    private val callback: (String, SnackbarDuration, String) -> Unit,
    /** Stores the errorMessage value. */
    private val errorMessage: String
) : () -> Unit {
    /** Executes the invoke flow. */
    override operator fun invoke() {
        // Tracking is launched before the emptiness check, so an attempt is recorded even when
        // some pins are empty.
        scope.launch {
            submitTrackingCoroutine(viewModel)
        }
        if (viewModel.pin1Flow.value.value.isNotEmpty() &&
            viewModel.pin2Flow.value.value.isNotEmpty() &&
            viewModel.pin3Flow.value.value.isNotEmpty() &&
            viewModel.pin4Flow.value.value.isNotEmpty() &&
            viewModel.pin5Flow.value.value.isNotEmpty() &&
            viewModel.pin6Flow.value.value.isNotEmpty()
        ) {
            // Digits are joined in field order, so entries "1" through "6" give "123456".
            val buffer =
                viewModel.pin1Flow.value.value +
                    viewModel.pin2Flow.value.value +
                    viewModel.pin3Flow.value.value +
                    viewModel.pin4Flow.value.value +
                    viewModel.pin5Flow.value.value +
                    viewModel.pin6Flow.value.value
            // profileState must hold a UserDataPreference or each cast throws. It supplies the
            // calling code, phone number and enrollment number, and each request gets a freshly
            // generated transaction id.
            val data = DrabeTraVerifyRequest(
                enrollmentToken,
                TransIdGenerator.generateTransId(),
                (viewModel.profileState.value as UserDataPreference).phoneNumberCountryCallingCode,
                (viewModel.profileState.value as UserDataPreference).profilePhoneNumber,
                buffer,
                phoneMediaType,
                EnrollmentInformationRequest(
                    (viewModel.profileState.value as UserDataPreference).enrollmentNumber
                )
            )
            // Verification is tied to the view model's lifetime rather than to the scope passed
            // into this action.
            viewModel.viewModelScope.launch {
                drabeTraVerifyCoroutine(viewModel, data)
            }
        } else {
            callback(
                errorMessage,
                SnackbarDuration.Short,
                "failed"
            )
        }
    }
}
