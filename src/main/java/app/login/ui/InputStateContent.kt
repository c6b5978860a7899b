/*
 * Adapts an input-state holder into AnimatedVisibility content that renders InputDescription from
 * the holder's current value.
 */
package app.login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galberio.mobile.android.core.model.InputWrapper

/**
 * Lambda class for InputDescription content in AnimatedVisibility.
 */
class InputStateContent(
    private val inputState: MutableState<InputWrapper>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading value during composition subscribes this content to the holder, so the
        // description recomposes whenever the input changes.
        InputDescription(inputState.value)
    }
}
