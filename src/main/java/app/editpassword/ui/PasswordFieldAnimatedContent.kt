/*
 * Animated-visibility content that renders CurrentPasswordField from whatever InputWrapper state
 * it receives, together with the shared view model, focus requester and enabled flag.
 */
package app.editpassword.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import app.editpassword.CommPrefsSearchViewModel

class PasswordFieldAnimatedContent(private val focusRequester: FocusRequester, private val state: CommPrefsSearchViewModel, private val enabled: Boolean, private val inputState: State<InputWrapper>) :
    @Composable() AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        // Delegated read of inputState during composition, so a change to that state recomposes
        // this content with the new wrapper.
        val password by inputState
        CurrentPasswordField(
            state = state,
            enabled = enabled,
            focusRequester = focusRequester,
            password = password,
        )
    }
}
