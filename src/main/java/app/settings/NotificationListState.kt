package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * The activity-wide state of the home screens: whether home is showing, and whether the app must
 * be updated before it can be used.
 */
class NotificationListState : ViewModel() {
    val isHomeVisible: MutableState<Boolean> = mutableStateOf(false)
    val isForceUpdate: MutableState<Boolean> = mutableStateOf(false)
}
