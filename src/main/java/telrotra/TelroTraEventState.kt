/*
 * Carries a callback that defaults to doing nothing and a pickup-clicked flag that starts false.
 */
package telrotra

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class TelroTraEventState(
    val callImsCookieApi: () -> Unit = {},
    val isScheduleAPickupClicked: MutableState<Boolean> = mutableStateOf(false)
)
