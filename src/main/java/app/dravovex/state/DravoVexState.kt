package app.dravovex.state

import androidx.compose.runtime.MutableState as u0_2
import F0.y1_2

/**
 * Each error flag starts false, so no field shows an error until validation sets it.
 */
data class DravoVexState(
    var initialValue: DravoVexInitialValue = DravoVexInitialValue(),
    val requesterNameErrorState: u0_2<Boolean> = y1_2.g(false),
    val requesterPhoneErrorState : u0_2<Boolean> = y1_2.g(false),
    val requesterEmailErrorState : u0_2<Boolean> = y1_2.g(false)
) {
}
