/*
 * Semantics block that applies the same text to the receiver through one of two calls, chosen by
 * kind.
 */
package app.ship.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import helpers.clearPackagingMaterials
import o1.E_2

/**
 * Semantics block that applies [text] to the receiver; [kind] selects the variant.
 */
class SemanticsTextSetter(
    private val text: String,
    private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        when (kind) {
            // Kind 0 passes the receiver three times, along with its literal name. Every other
            // kind, including unexpected values, takes the same call as kind 1.
            0 -> clearPackagingMaterials(`$this$semantics`, "\$this\$semantics", `$this$semantics`, text, `$this$semantics`)
            1 -> E_2.i(text, `$this$semantics`)
            else -> E_2.i(text, `$this$semantics`)
        }
    }
}
