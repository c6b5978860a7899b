/*
 * Asks the view model's field service to send a new verification PIN to an address and mirrors
 * each Resource the service emits into the view model's resend state.
 */
package app.emailverification

import com.galberio.mobile.android.login.userlogin.model.ResendEmailVerificationPinResponse
import com.galberio.mobile.android.login.userlogin.repository.ResendEmailVerificationState
import com.galberio.mobile.android.util.Resource

/**
 * Holds only the view model, the address and the delivery method. All results go into the view
 * model's state.
 */
internal class ResendPinAction(
    private val viewModel: EmailVerificationViewModel,
    private val email: String,
    private val deliveryMethod: String
) {

    /**
     * Suspends until the service's flow completes, so it has to run inside a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.resendEmailPinRepository.saveField(
            email,
            deliveryMethod
        ).collect {
            when (it) {
                is Resource.Error<*> -> {
                    val errorCode = it.errorCode
                    // An error keeps only its code, and any response is dropped.
                    viewModel._resendState.value = ResendEmailVerificationState(
                        error = true,
                        loading = false,
                        errorCode = errorCode
                    )
                }
                is Resource.Loading<*> -> {
                    // Loading replaces the state with a fresh one, which clears any earlier error.
                    viewModel._resendState.value = ResendEmailVerificationState(
                        loading = true
                    )
                }
                is Resource.Success<*> -> {
                    // If a success has no data, the state is left as it was, so loading stays
                    // shown. Data of another type gives a null response through the safe cast.
                    val successData = it.data
                    if (successData != null) {
                        viewModel._resendState.value = ResendEmailVerificationState(
                            error = false,
                            loading = false,
                            response = successData as? ResendEmailVerificationPinResponse
                        )
                    }
                }
            }
        }
    }
}
