/*
 * Sets the flag first, then suspends until the sheet's show animation finishes.
 */
package app.profile3

import androidx.compose.runtime.MutableState as u0_2
import androidx.compose.material3.SheetState
internal suspend fun u0_2<Boolean>.SetFlagTrueThenWait(state: SheetState) {
    value = true
    state.show()
}
