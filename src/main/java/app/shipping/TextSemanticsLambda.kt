/*
 * Dispatches on kind: kinds 0 and 1 treat the argument as a semantics receiver and the captured
 * value as a string, while any other kind passes the argument as a new password to the captured
 * login view model.
 */
package app.shipping

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.userlogin.flow.LoginViewModel

class TextSemanticsLambda(val captured: Any, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> o1.E_2.i(captured as String, p1 as SemanticsPropertyReceiver)
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                assertScreenState(receiver, "\$this\$semantics", receiver, captured as String, receiver)
            }
            else -> (captured as LoginViewModel).onPasswordChanged(p1 as String)
        }
    }
}
