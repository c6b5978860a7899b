/*
 * Passes a fixed text and each semantics receiver it gets to o1.E_2.i; every kind value makes that
 * same call.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsTagLambda(private val text: String, private val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(s: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> { o1.E_2.i(text, s) }
            else -> { o1.E_2.i(text, s) }
        }
    }
}
