/*
 * Focus callback that, only when the field gains focus, launches a coroutine in the given scope
 * running RelocationLambda with the shared BringIntoViewRequester; losing focus does nothing.
 */
package app.signup3

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
import app.signup3.SignUpScreenContent.RelocationLambda
class FocusLaunchHandler(
    val scope: CoroutineScope,
    val bringIntoViewRequester: BringIntoViewRequester,
) : Function1<FocusState, Unit> {
    override fun invoke(p1: FocusState): Unit {
        if (p1.isFocused) {
            h_2.launch(
                scope, null, null,
                { RelocationLambda(bringIntoViewRequester).invoke() },
                3,
            )
        }
        return Unit
    }
}
