/*
 * Handles a tap on submit PIN. It logs the submit event, then checks the six saved PIN slots. If
 * any slot is empty, it reports through setMessage and stops. Otherwise it joins the slots into
 * one PIN, builds a verification request from the user data and mode, and launches its collection
 * in the ViewModel's scope.
 */
package Hi

import androidx.compose.material3.SnackbarDuration
import app.enrollment.request.EnrollmentInformationRequest2
import app.enrollment.request.MatchingEntityRequest2
import app.enrollment.request.PinVerificationRequest
import app.login.pinverification.CollectPinVerificationFlowCoroutine
import app.login.pinverification.PinViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ValidatePinAndSubmit(
        val scope: CoroutineScope,
        val viewModel: PinViewModel,
        val setMessage: (String, SnackbarDuration, String) -> Unit,
        val number: String,
) : Function0<Unit> {
    override fun invoke() {
        // Tracking is launched before validation, so the submit event is logged even when the PIN
        // is incomplete and no request is sent.
        this.scope.launch(block = TrackVerifyCodeSubmit(this.viewModel));
        // Each saved slot holds a wrapper whose value is the text of one PIN box. All six are read
        // once here, so later edits do not affect this submission.
        val inputWrapper1 = this.viewModel.savedPin1.value;
        val inputWrapper2 = this.viewModel.savedPin2.value;
        val inputWrapper3 = this.viewModel.savedPin3.value;
        val inputWrapper4 = this.viewModel.savedPin4.value;
        val inputWrapper5 = this.viewModel.savedPin5.value;
        val inputWrapper6 = this.viewModel.savedPin6.value;
        // A slot with empty text stops the submission. setMessage gets number with a short
        // duration, and no request is built.
        if (inputWrapper1.value.length <= 0 || inputWrapper2.value.length <= 0 || inputWrapper3.value.length <= 0 || inputWrapper4.value.length <= 0 || inputWrapper5.value.length <= 0 || inputWrapper6.value.length <= 0) {
            this.setMessage(this.number, SnackbarDuration.Short, "success");
            return;
        }
        val pin =
                inputWrapper1.value + inputWrapper2.value + inputWrapper3.value + inputWrapper4.value + inputWrapper5.value + inputWrapper6.value;
        val enrollmentInformationEntity =
                EnrollmentInformationRequest2(
                        this.viewModel
                                .userData
                                .value.enrollmentNumber,
                );
        // The channel code is "01" only when the mode is exactly "Phone" and "02" for every other
        // value. This is the same test the resend action uses.
        val matchingEntityEntity =
                MatchingEntityRequest2(
                        this.viewModel.mutableErrorMessage.value,
                        if (this.viewModel.mutableHelperText.value ==
                                        "Phone"
                        )
                                "01"
                        else
                                "02",
                );
        // The request is launched in viewModelScope, so it is tied to the ViewModel's lifetime,
        // not to the scope that ran the tracking.
        this.viewModel.viewModelScope.launch(
                block = CollectPinVerificationFlowCoroutine(
                        this.viewModel,
                        PinVerificationRequest(
                                enrollmentInformationEntity,
                                matchingEntityEntity,
                                pin,
                                "true",
                        ),
                ),
        );
    }
}
