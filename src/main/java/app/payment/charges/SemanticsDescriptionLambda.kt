/*
 * Semantics block taking a text and a kind; whether kind is 0 or anything else, the text goes
 * unchanged with the receiver to o1.E_2.i.
 */
package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsDescriptionLambda(
    private val text: String,
    private val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(text, scope)
            else -> o1.E_2.i(text, scope)
        }
    }
}
