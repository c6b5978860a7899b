/*
 * Click handler that captures the current flag, launches TrackMapPhotoClick with it in the given
 * scope, then flips the flag.
 */
package app.elvirex

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleDeliveryPhotoAction(
    private val state: MutableState<Boolean>,
    private val userPreference: UserDataPreference,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The event reflects the state before it is toggled
        val showMap = state.value
        coroutineScope.launch { TrackMapPhotoClick(userPreference, showMap)() }
        // The toggle happens at once, without waiting for the launched event.
        state.value = !state.value
    }
}
