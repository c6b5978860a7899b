/*
 * Sends one callback to one of three view models, chosen by kind, and casts both the target and
 * the argument to match. A target or argument of the wrong type throws ClassCastException.
 */
package app.lambdas

import app.brilevik.UserProfileViewModel
import app.cancel.ClosePaymentAction
import app.cancel.LabelCreatedViewModel
import app.emailverification.SignUpViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ToggleHandlerFunction(
    val target: ViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as LabelCreatedViewModel
                val loading = p1 as Boolean
                viewModel.loadingState.value = loading
                // The loading flag is set first, and then the close action runs as a coroutine in
                // the view model's scope, which cancels it along with the view model.
                viewModel.viewModelScope.launch(block = ClosePaymentAction(loading, viewModel, null))
            }
            1 -> {
                val viewModel = target as UserProfileViewModel
                val value = p1 as String
                viewModel.updateErrorState(value)
            }
            else -> {
                val viewModel = target as SignUpViewModel
                // The Boolean is cast only to check its type. The new value is the opposite of the
                // current checkbox state, not the argument.
                p1 as Boolean
                if (viewModel.privacyCheckStateFlow.value.isChecked) {
                    viewModel.updatePrivacyChecked(false)
                } else {
                    viewModel.updatePrivacyChecked(true)
                }
            }
        }
        // Always returns Unit so that the class fits the (Any?) -> Any? function type.
        return Unit
    }
}
