/*
 * Semantics block: kinds 0, 2 and any other pass the text with the receiver to o1.E_2.i, while
 * kind 1 calls assertScreenState with the receiver, its literal receiver name and the text.
 */
package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.assertScreenState

internal class SemanticsContentLambda(
    private val text: String,
    private val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(text, scope)
            1 -> assertScreenState(
                scope,
                "\$this\$semantics",
                scope,
                text,
                scope
            )
            2 -> o1.E_2.i(text, scope)
            else -> o1.E_2.i(text, scope)
        }
    }
}
