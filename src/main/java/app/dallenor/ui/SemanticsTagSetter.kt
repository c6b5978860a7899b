package app.dallenor.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block that applies [testTag] to the receiver. */
internal class SemanticsTagSetter(
    private val testTag: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The tag is applied by passing it together with the semantics receiver.
        o1.E_2.i(testTag, semantics)
    }
}
