package app.dravovex.state

import androidx.compose.runtime.MutableState as u0_2
import androidx.compose.runtime.mutableStateOf

/**
 * Each error flag starts false, so no field shows an error until validation sets it.
 */
data class DravoVexState(
    var initialValue: DravoVexInitialValue = DravoVexInitialValue(),
    val requesterNameErrorState: u0_2<Boolean> = mutableStateOf(false),
    val requesterPhoneErrorState : u0_2<Boolean> = mutableStateOf(false),
    val requesterEmailErrorState : u0_2<Boolean> = mutableStateOf(false)
) {
}
