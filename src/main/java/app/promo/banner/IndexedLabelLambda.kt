/*
 * Selects by kind between two identical semantics branches, which pass a String to
 * SemanticsHelper.i and return Unit, and a formatter that describes one element of a serialization
 * descriptor and returns text.
 */
package app.promo.banner

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.serialization.descriptors.SerialDescriptor

class IndexedLabelLambda(
    val source: Any,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val contentDescription = source as String
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.i(contentDescription, scope)
                Unit
            }
            1 -> {
                val contentDescription = source as String
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.i(contentDescription, scope)
                Unit
            }
            else -> {
                // Example: for index 0, with an element named id whose descriptor has the serial
                // name kotlin.Int, the result is id: kotlin.Int.
                val descriptor = source as SerialDescriptor
                // index must be within range for the descriptor's elements, otherwise the lookup throws.
                val index = p1 as Int
                "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
        }
    }
}
