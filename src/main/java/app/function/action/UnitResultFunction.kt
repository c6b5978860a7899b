/*
 * Casts its argument by kind (0 to CapabilityMatchResult, otherwise to a nullable
 * Placeable.PlacementScope) and always returns Unit.
 */
package app.function.action

import androidx.compose.ui.layout.Placeable
import capability.CapabilityMatchResult

class UnitResultFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as CapabilityMatchResult; Unit }
        else -> { p1 as Placeable.PlacementScope?; Unit }
    }
}
