/*
 * Bundles several small callbacks into one function type and picks the behavior by the kind fixed
 * at construction, casting the captured object and the argument to the types that branch expects.
 * Kind 0 forwards a chosen string to the dropdown properties, kind 1 works on layout coordinates,
 * kind 2 hands text to a semantics receiver, and any other kind writes a Boolean into a state. A
 * kind paired with the wrong captured or argument type fails at the cast.
 */
package app.dropdown

import androidx.compose.foundation.text.contextmenu.modifier.k_2
import androidx.compose.foundation.text.input.internal.r1_2
import androidx.compose.ui.layout.LayoutCoordinates
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties
import androidx.compose.runtime.MutableState
import errors.ErrorLogger
import geometry.Bounds
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ActionHandler(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val properties = captured as CustomDropDownTextProperties
                val value = arg as String
                properties.onItemSelected(value)
                Unit
            }
            1 -> {
                val updater = captured as r1_2
                val coordinates = arg as LayoutCoordinates
                // A missing stored value falls back to Bounds.EMPTY, so the call below always gets
                // non-null bounds.
                var bounds = updater.e.y.value as Bounds?
                if (bounds == null) {
                    bounds = Bounds.EMPTY
                }
                val parent = updater.c.d()
                if (parent == null) {
                    ErrorLogger.logError("Required value was null.")
                    throw KotlinNothingValueException()
                }
                // Unlike the other branches, this one returns the call's result rather than Unit.
                k_2.b(bounds, parent, coordinates)
            }
            2 -> {
                val text = captured as String
                val scope = arg as SemanticsPropertyReceiver
                SemanticsHelper.i(text, scope)
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<Boolean>
                val value = arg as Boolean
                state.value = value
                Unit
            }
        }
    }
}
