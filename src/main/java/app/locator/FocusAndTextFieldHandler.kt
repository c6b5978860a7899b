package app.locator

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState
import app.emailverification.SignUpViewModel
import app.support.FieldKey

// kind 0 stores an int into the target state, any other kind handles focus of the sign-up e-mail field
class FocusAndTextFieldHandler(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        // The casts throw ClassCastException if target or argument does not match the kind.
        when (kind) {
            0 -> (target as MutableIntState).intValue = it as Int
            else -> {
                val viewModel = target as SignUpViewModel
                val state = it as FocusState
                // Leaving the field hides any shown e-mail error before the focus change is
                // reported.
                if (!state.isFocused) {
                    viewModel.emailErrorShownFlow.value = false
                }
                viewModel.onTextFieldFocusChanged(FieldKey.SIGN_UP_EMAIL, state.isFocused)
            }
        }
     }
}
