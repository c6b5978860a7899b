/*
 * Semantics block passing text to o1.E_2.i: kind 0 passes it as is, any other kind adds a leading
 * dollar sign, so 12.50 becomes $12.50.
 */
package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsDollarLambda(
    private val text: String,
    private val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(text, scope)
            else -> o1.E_2.i("\$$text", scope)
        }
    }
}
