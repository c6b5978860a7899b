/*
 * Dispatches on variant. With 0, the string argument goes to target's onStreetThreeEntered. With
 * 1, target as a String and the semantics receiver go to E_2.i. Any other value writes the string
 * into target as a MutableState<String>. A wrong target or argument type throws ClassCastException
 * at the cast.
 */
package app.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.address2.AddressState
import o1.E_2

class FieldUpdateLambda(val target: Any, val variant: Int) : Function1<Any, Unit> {
    override fun invoke(obj: Any): Unit {
        when (variant) {
            0 -> {
                val value = obj as String
                (target as AddressState).onStreetThreeEntered.invoke(value)
                return Unit
            }
            1 -> {
                val scope = obj as SemanticsPropertyReceiver
                E_2.i(target as String, scope)
                return Unit
            }
            else -> {
                val value = obj as String
                (target as MutableState<String>).value = value
                return Unit
            }
        }
    }
}
