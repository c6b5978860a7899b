/*
 * A callback chosen by kind: kind 0 sets the captured Boolean state to false, and any other kind
 * casts its argument to FocusState, which throws for any other type. Both return Unit.
 */
package app.compose.callbacks

import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import app.support.FieldKey

class UserNameFocusLambda(
    val state: Any,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        return when (kind) {
            0 -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }
            else -> {
                val field = FieldKey.USER_NAME
                // The focus value is read but not passed on.
                (obj as FocusState).isFocused
                Unit
            }
        }
    }
}
