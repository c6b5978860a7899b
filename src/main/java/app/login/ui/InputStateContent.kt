package app.login.ui

import androidx.compose.runtime.MutableState as L1_2
import androidx.compose.animation.AnimatedVisibilityScope as B_2
import androidx.compose.runtime.Composable
import com.galberio.mobile.android.core.model.InputWrapper

/**
 * Lambda class for InputDescription content in AnimatedVisibility.
 */
class InputStateContent(
    private val inputState: L1_2<InputWrapper>
) : @Composable (B_2) -> Unit {
    @Composable
    override fun invoke(scope: B_2) {
        // Reads the state value inside composition, so the description recomposes whenever the
        // input wrapper changes.
        InputDescription(inputState.value)
    }
}
