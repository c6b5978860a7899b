/*
 * Dispatches on variant over unrelated actions that share one Function1 shape. With 0, focus
 * changes of the third street field are forwarded to target's onTextFieldFocusChanged. With 1,
 * target as a String and the semantics receiver go to E_2.i. Any other value marks the string key
 * as true in target's checkedTrackingNumbers.
 */
package app.address

import app.address2.AddressState
import app.account3.HomeViewModel
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.FieldKey
import o1.E_2

class MultiActionLambda2(val target: Any, val variant: Int) : Function1<Any, Unit> {
    override fun invoke(obj: Any): Unit {
        when (variant) {
            0 -> {
                val focusState = obj as FocusState
                (target as AddressState).onTextFieldFocusChanged.invoke(FieldKey.STREETTHREE, focusState.isFocused)
                return Unit
            }
            1 -> {
                val scope = obj as SemanticsPropertyReceiver
                E_2.i(target as String, scope)
                return Unit
            }
            else -> {
                val key = obj as String
                (target as HomeViewModel).checkedTrackingNumbers.put(key, true)
                return Unit
            }
        }
    }
}
