/*
 * Index 0 forwards input text to the address state's onInputChanged. Any other index tests whether
 * the state's current number equals the given Int.
 */
package app.address

import app.address2.AddressState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
// Runs one of several captured lambda bodies, chosen by index.
class TextCallbackOrIndexMatcher(
    val target: Any,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (index) {
        0 -> {
            val state = target as AddressState
            val s = p1 as String
            state.onInputChanged.invoke(s)
            Unit
        }
        else -> {
            // The stored value is read on every call and converted with toInt. A stored 2 matches
            // 2 and returns true, while a stored 2.7 also becomes 2 before the comparison.
            val selected: State<*> = target as MutableState<*>
            val intValue = p1 as Int
            (selected.value as Number).toInt() == intValue
        }
    }
}
