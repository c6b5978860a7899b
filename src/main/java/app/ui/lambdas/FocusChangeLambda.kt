/*
 * Uses one constructor value in two ways by index. Indices 0 to 4 treat it as a String and pass it
 * with a semantics receiver to o1.E_2.i. Any other index treats it as an AddressState.
 */
package app.ui.lambdas

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.address2.AddressState
import app.support.FieldKey

class FocusChangeLambda(
    private val addressViewModel: Any?,
    private val i: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        when (i) {
            0, 1, 2, 3, 4 -> {
                val scope = p as SemanticsPropertyReceiver
                o1.E_2.i(addressViewModel as String, scope)
                return Unit
            }
            else -> {
                val state = addressViewModel as AddressState
                val focusState = p as FocusState
                // Only the STREETTWO key is reported, with true on gaining focus and false on
                // losing it.
                state.onTextFieldFocusChanged.invoke(FieldKey.STREETTWO, focusState.isFocused)
                return Unit
            }
        }
    }
}
