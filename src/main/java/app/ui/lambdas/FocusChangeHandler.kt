package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.function.noop.TaldaRelUserEvents
import o1.E_2 as SemanticsHelper
internal class FocusChangeHandler(
    val payload: Any,
    val mode: Int,
) : (Any) -> Unit {

    /**
     * Modes 0 to 3 apply payload as text. Any other mode passes p1 as the entered String, with a
     * fixed number, to the TaldaRelUserEvents payload.
     */
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> SemanticsHelper.i(
                payload as String,
                p1 as SemanticsPropertyReceiver
            )

            1 -> SemanticsHelper.i(
                payload as String,
                p1 as SemanticsPropertyReceiver
            )

            2 -> SemanticsHelper.i(
                payload as String,
                p1 as SemanticsPropertyReceiver
            )

            3 -> SemanticsHelper.i(
                payload as String,
                p1 as SemanticsPropertyReceiver
            )

            else -> (payload as TaldaRelUserEvents).onEmailOrPhoneEntered(
                2131824799,
                p1 as String
            )
        }
    }
}
