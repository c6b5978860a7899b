/*
 * Acts by kind: kind 0 checks that its argument is a CapabilityMatchResult and returns Unit, and
 * any other kind builds an ItemSelection.
 */
package app.function.action

import app.selection.ItemSelection
import capability.CapabilityMatchResult

class DispatchingFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as CapabilityMatchResult; Unit }
        else -> {
            // Rebuilds an ItemSelection from its saved [item, flag] list.
            val (match, label) = p1 as List<*>
            // A wrong element type throws ClassCastException, and a list shorter than two throws
            // on destructuring.
            val m = match as ItemSelection.Item
            val l = label as Boolean
            ItemSelection(m.id, l)
        }
    }
}
