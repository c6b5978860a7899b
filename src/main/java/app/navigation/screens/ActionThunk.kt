/*
 * ActionThunk packs one of five actions into a no-argument function object. The kind value picks
 * the branch in invoke, and payload is cast to whatever that branch expects, so a payload of the
 * wrong type throws ClassCastException. Kind 0 checks the reset password and then either launches
 * ForgotPasswordJob or writes an error id into the password field. Kinds 1 to 3 clear a Boolean
 * state, run a stored function, or send a fixed analytics event. Any other kind resolves an
 * ArgHolder.
 */
package app.navigation.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.resetpassword.model.ResetUpdatePasswordRequest
import app.hold.DalleNorAnalytics
import holders.ArgHolder
import kotlinx.coroutines.launch
import app.login2.ForgotPasswordJob
import app.login2.LoginViewModel as ResetPasswordViewModel
import app.resetpassword.ErrorCode
import app.resetpassword.ResetPasswordAction
import app.support.trimmed

internal class ActionThunk(
    private val payload: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val viewModel = payload as ResetPasswordViewModel
                val action = ResetPasswordAction.ChangePassword(viewModel.passwordInput.value.value)
                val passwordInput = viewModel.passwordInput
                val passwordError = 2131823552
                val input = action.resetPwd
                // Only blank input produces an error here. For example, "  " gives
                // ErrorCode(passwordError), which skips validation and is written to the field in
                // the outer else.
                val blankError = if (input.isBlank()) passwordError else null
                val error = blankError?.let { ErrorCode(it) }
                if (error == null) {
                    // Only a validation result of 1 submits the new password
                    if (viewModel.validatePassword(input) == 1) {
                        // The request carries the field's current value after trimming. It is
                        // launched on the view model's scope, so it stops if that scope is
                        // cancelled.
                        val request = ResetUpdatePasswordRequest(passwordInput.value.value.trimmed())
                        viewModel.viewModelScope.launch(block = ForgotPasswordJob(viewModel, request))
                    } else {
                        // A validation result other than 1 stores the same error id used for blank
                        // input.
                        passwordInput.value = passwordInput.value.copy(errorId = passwordError)
                    }
                } else {
                    passwordInput.value = passwordInput.value.copy(errorId = error.code)
                }
                Unit
            }
            1 -> {
                val state = payload as MutableState<Boolean>
                state.value = false
                Unit
            }
            2 -> {
                val action = payload as Function0<*>
                action.invoke()
                Unit
            }
            3 -> {
                val analytics = payload as DalleNorAnalytics
                analytics.trackEvent("redirect/locationListBackClick", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location - Back - Select")
                Unit
            }
            else -> {
                val holder = payload as ArgHolder
                // This is the only branch that returns the resolver's result instead of Unit.
                holder.resolver.resolve(holder.argument)
            }
        }
}
