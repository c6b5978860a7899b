/*
 * Variants 0 to 2 pass the string value and the semantics receiver to E_2.i. Any other variant
 * treats obj as a placement scope and places the Placeable value at offset 0, 0.
 */
package app.payment.charges

import androidx.compose.ui.layout.Placeable
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class LayoutPlacementLambda(val value: Any?, val variant: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0, 1, 2 -> {
                E_2.i(value as String, obj as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                with(obj as Placeable.PlacementScope) { (value as Placeable).place(0, 0) }
                return Unit
            }
        }
    }
}
