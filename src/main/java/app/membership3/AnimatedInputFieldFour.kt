/*
 * Holds the view model, focus requester and input state from construction, and passes the current
 * input with the other two to NameVariation3Field each time invoke composes.
 */
package app.membership3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.enrollment2.NameEditViewModel
import com.galberio.mobile.android.core.model.InputWrapper

/**
 * AnimatedVisibility content that shows [NameVariation3Field] for the current input.
 */
class AnimatedInputFieldFour(
    private val viewModel: NameEditViewModel,
    private val focus: FocusRequester,
    private val inputState: State<InputWrapper?>
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Reading State.value during composition subscribes this scope, so a new InputWrapper
        // recomposes the field.
        val state = inputState.value
        // A null input emits nothing, which leaves the animated area empty.
        if (state != null) NameVariation3Field(state, viewModel, focus)
    }
}
