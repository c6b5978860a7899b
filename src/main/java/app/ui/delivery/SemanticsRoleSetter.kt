/*
 * Function object keyed by target1. 0 hands a semantics receiver to o1.E_2.d, and 1 accepts a list
 * that may be null and returns Unit. Any other value calls o1.E_2.k with 6 and turns on
 * testTagsAsResourceId.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

class SemanticsRoleSetter(
    private val target1: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (target1) {
            0 -> {
                o1.E_2.d(p0 as SemanticsPropertyReceiver)
                return kotlin.Unit
            }
            1 -> {
                // The nullable cast lets null through; a non-null value that is not a List throws
                // ClassCastException.
                val route = p0 as List<*>?
                return kotlin.Unit
            }
        }
        val receiver = p0 as SemanticsPropertyReceiver
        o1.E_2.k(receiver, 6)
        // Set after the k call, on the same receiver.
        receiver.testTagsAsResourceId = true
        return kotlin.Unit
    }
}
