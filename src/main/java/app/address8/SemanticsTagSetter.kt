package app.address8

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Semantics block that applies [tag] to the receiver.
 */

internal class SemanticsTagSetter(private val tag: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        E_2.i(tag, scope)
    }
}
