/*
 * A visibility-content function object that renders the signup option group from uiState and the
 * SignUpUTAEvent held as onDismiss, ignoring the scope and the incoming changed flags.
 */
package app.signup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function3
import signup.uta.SignUpUTAEvent
import signup.uta.SignUpUTAState

internal class SignupVisibilityLambda(
    private val uiState: SignUpUTAState,
    private val onDismiss: SignUpUTAEvent,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        SignUpUTAScreens.renderOptionGroup(uiState, onDismiss, composer, 0)
    }
}
