/*
 * One callback class serves two roles, chosen by kind. Kind 0 reads layout coordinates and stores
 * a coordinate of the root position in a float state. Any other kind passes a string tag and a
 * semantics receiver to o1.E_2.i.
 */
package app.login.ui3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class LayoutWidthOrTagLambda(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(`object`: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, target must be a MutableFloatState; any other type throws
                // ClassCastException at this cast.
                val densityObject = target as MutableFloatState
                val densityScopeObject = `object` as LayoutCoordinates
                // The low 32 bits of the packed value hold the second float component
                densityObject.floatValue = Float.fromBits((densityScopeObject.positionInRoot().packedValue and 0xffffffffL).toInt())
            }
            else -> {
                // For other kinds, target must be a String, or this cast throws.
                val tagObject = target as String
                val applicationContextObject = `object` as SemanticsPropertyReceiver
                o1.E_2.i(tagObject, applicationContextObject)
            }
        }
    }
}
