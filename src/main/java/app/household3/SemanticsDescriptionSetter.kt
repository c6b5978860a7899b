package app.household3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

/**
 * Semantics block that applies [description] to the node it is attached to.
 */
class SemanticsDescriptionSetter(val description: String) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Holds no state but [description], so every invocation applies the same text.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        E_2.i(description, semantics)
    }
}
