/*
 * Applies value according to kind: kinds 0, 1 and 3 pass the string to o1.E_2.i with a semantics
 * receiver, kind 2 first runs it through AccessibilityText.join as a single part, and other kinds
 * store a measured IntSize's width into an int state.
 */
package app.lorlelio

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import common.AccessibilityText

class SemanticsSetter(private val value: Any?, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0, 1, 3 -> {
                o1.E_2.i(value as String, arg as SemanticsPropertyReceiver)
            }
            2 -> {
                val parts = arrayOf(value as String)
                o1.E_2.i(AccessibilityText.join(*parts), arg as SemanticsPropertyReceiver)
            }
            else -> {
                // The upper 32 bits of the packed value hold the first coordinate.
                (value as MutableIntState).intValue = (arg as androidx.compose.ui.unit.IntSize).width
            }
        }
    }
}
