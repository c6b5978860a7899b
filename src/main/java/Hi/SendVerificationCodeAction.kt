/*
 * Handles a tap on resend code. It logs an analytics event, then builds a resend request from the
 * view model's current state and launches its collection. Mode, user data and verification id are
 * all read at call time. The mode string picks between a phone request and an email request.
 */
package Hi

import androidx.lifecycle.viewModelScope
import app.enrollment.request.EmailMatchingEntityRequest
import app.enrollment.request.EnrollmentInformationRequest2
import app.enrollment.request.ResendCodeEmailRequest
import app.enrollment.request.ResendCodeMatchingEntityRequest
import app.enrollment.request.ResendCodeRequest
import app.login.pinverification.CollectEntityPinFlowCoroutine
import app.login.pinverification.CollectEntityPinStatusFlowCoroutine
import app.login.pinverification.PinViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendVerificationCodeAction(val scope: CoroutineScope, val viewModel: PinViewModel) :
        Function0<Unit> {
    override fun invoke() {
        // The tracking coroutine is launched and not awaited, so it runs alongside the resend and
        // does not delay it.
        this.scope.launch(block = TrackResendVerifyCode(this.viewModel));
        // mutableHelperText holds the verification mode, and only the exact string "Phone" is
        // treated as phone.
        val pinVerificationMode =
                this.viewModel.mutableHelperText.value;
        val userData =
                this.viewModel.userData.value;
        // mutableErrorMessage is read as the verification id and passed into both request shapes.
        val verificationId =
                this.viewModel.mutableErrorMessage.value;
        // The comparison is exact and case-sensitive. "Phone" sends a ResendCodeRequest with code
        // "01" to CollectEntityPinStatusFlowCoroutine. Any other value, "phone" included, takes
        // the email branch.
        if (pinVerificationMode == "Phone") {
            val enrollmentInformationEntity =
                    EnrollmentInformationRequest2(userData.enrollmentNumber);
            val matchingEntityEntity2 =
                    ResendCodeMatchingEntityRequest(
                            verificationId,
                            "01",
                    )
            // viewModelScope ties the request to the ViewModel's lifetime, not to the caller's
            // scope.
            this.viewModel.viewModelScope.launch(
                    block = CollectEntityPinStatusFlowCoroutine(
                            this.viewModel,
                            ResendCodeRequest(enrollmentInformationEntity, matchingEntityEntity2),
                    ),
            )
        } else {
            val enrollmentInformationEntity2 =
                    EnrollmentInformationRequest2(userData.enrollmentNumber);
            val emailMatchingEntityEntity =
                    EmailMatchingEntityRequest(
                            verificationId,
                    )
            // The email branch uses a different collector and request type, which carries the
            // extra "true" argument.
            this.viewModel.viewModelScope.launch(
                    block = CollectEntityPinFlowCoroutine(
                            this.viewModel,
                            ResendCodeEmailRequest(enrollmentInformationEntity2, emailMatchingEntityEntity, "true"),
                    ),
            )
        }
    }
}
