/*
 * Sets hasResendError to true, then launches ResendPinAction with the stored credentials in
 * viewModelScope, so the resend outlives the passed scope and is cancelled only when the view
 * model is cleared.
 */
package app.signup3

import app.emailverification.EmailVerificationViewModel
import androidx.lifecycle.viewModelScope
import app.emailverification.ResendPinAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignInLambda(
    private val viewModel: EmailVerificationViewModel,
    private val userId: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel
        model.hasResendError.value = true
        model.viewModelScope.launch { ResendPinAction(model, userId, password)() }
    }
}
