/*
 * Modes 0 and 1 both hand a string label and a semantics receiver to SemanticsHelper.i and return
 * Unit. Other modes call the stored function and return its result as an Offset; a null or
 * non-Offset result throws.
 */
package app.claims.holddate

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import o1.E_2 as SemanticsHelper
class MultiModeLambda(private val value: Any, private val mode: Int) :
    (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0, 1 -> {
                SemanticsHelper.i(value as String, p1 as SemanticsPropertyReceiver)
                return Unit
            }

            else -> {
                val holder = p1 as Density
                return (value as () -> Any?).invoke() as Offset
            }
        }
    }

}
