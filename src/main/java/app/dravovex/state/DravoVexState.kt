/*
 * Pairs the form's initial values with three Compose error flags for the name, phone and email
 * fields. initialValue can be reassigned while the flags keep their state objects.
 */
package app.dravovex.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class DravoVexState(
    var initialValue: DravoVexInitialValue = DravoVexInitialValue(),
    val requesterNameErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterPhoneErrorState : MutableState<Boolean> = mutableStateOf(false),
    val requesterEmailErrorState : MutableState<Boolean> = mutableStateOf(false)
) {
}
