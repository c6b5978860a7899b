package state

import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest

/** What the e-mail verification screen asks EmailVerificationViewModel.handleAction to do. */
sealed class VerifyPinAction {
    class VerifyPinRequestAction(
        @JvmField val authToken: String,
        @JvmField val locale: String,
        @JvmField val userId: String,
        @JvmField val password: String,
    ) : VerifyPinAction()

    class CreateEmailEnrollmentAction(
        @JvmField val createEnrollmentRequest: CreateEnrollmentRequest,
        @JvmField val auth: String,
    ) : VerifyPinAction()
}
