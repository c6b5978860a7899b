/*
 * Mode 0 writes a string into the home state's start date, blanking it first when the Boolean
 * state is true and then clearing that flag. Other modes store a TextLayoutResult in the state and
 * pass it on to a callback.
 */
package app.claims.holddate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.dallenor.home.DalleNorHomeState

class ValueUpdateLambda(
    private val state: MutableState<Any?>,
    private val holder: Any,
    private val mode: Int
) : (Any) -> Any? {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val state1 = (holder as DalleNorHomeState)
                    .startDate
                val holder1 = p1 as String
                val state2 = state
                if (state2.value as Boolean)
                    state1.value = ""
                state2.value = false
                state1.value = holder1
            }

            else -> {
                val callback = holder as (TextLayoutResult) -> Unit
                val result = p1 as TextLayoutResult
                // The result is stored before the callback runs, so the callback already finds the
                // new layout in state.
                state.value = result
                callback(result)
            }
        }
    }
}
