/*
 * Writes a new end date into the home state, blanking it first when the ref flag is set. The flag
 * is then cleared, so the blanking happens once for each time the flag is set.
 */
package app.claims.holddate

import androidx.compose.runtime.MutableState
import app.dallenor.home.DalleNorHomeState

class ClearAndSetCallback(private val ref: MutableState<Boolean>, private val target: DalleNorHomeState) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        val state = target.endDate
        if (ref.value)
            state.value = ""
        ref.value = false
        state.value = p1
    }
}
