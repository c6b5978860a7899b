/*
 * The variant decides how the captured value is cast. Variants 0 through 6 all make the same
 * content-description assignment with it as a String. Every other variant treats it as a
 * MutableState<Boolean> and stores p1 in it. The result is always Unit.
 */
package app.preferences.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Variants 0-6 set a content description; any other variant updates a boolean state.
class SemanticsLambda3(private val value: Any, private val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            1 -> (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            2 -> (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            3 -> (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            4 -> (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            5 -> (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            6 -> (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            else -> {
                // Because of type erasure, this cast only checks for MutableState. A state of
                // another element type passes here and fails later, when its value is read as that
                // type.
                @Suppress("UNCHECKED_CAST")
                (value as MutableState<Boolean>).value = p1 as Boolean
            }
        }
        return Unit
    }
}
