/*
 * Runs when the keyboard action fires on the tracking-number field. It hides the keyboard, strips
 * the spaces from the entry and then takes one of three paths. A valid number starts a nickname
 * load in the view model's scope. A number of some recognised type is submitted, its details
 * screen opens and the field is cleared. Anything else raises the tracking error.
 */
package app.home

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.TrackDestination
import app.tracking.TrackingNumberClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.account3.HomeViewModel
import app.account3.NicknameStateLoader

class TrackingNumberKeyboardActions(
    private val focusManager: SoftwareKeyboardController?,
    private val trackingNumberState: State<String>,
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        focusManager?.hide()
        // Only spaces are removed; for example, "1Z 999 AA1" becomes "1Z999AA1", while tabs and
        // other whitespace stay.
        var trimmed = trackingNumberState.value.replace(" ", "")
        val isValid = TrackingNumberClassifier.isValidTrackingNumber(trimmed)
        if (isValid) {
            // This local shadows the constructor's scope, so the loader runs in viewModelScope
            // rather than in the injected scope.
            val scope = viewModel.viewModelScope
            val loader = NicknameStateLoader(viewModel, trimmed)
            scope.launch { loader.load() }
        } else {
            val ret = TrackingNumberClassifier.trackingNumberType(trimmed)
            // Reached when isValidTrackingNumber is false but the classifier still names a type.
            if (ret != "TRACK_NUM_TYPE_INVALID") {
                val entry = TrackingSubmitEffect(viewModel)
                scope.launch(block = entry)
                trimmed = trackingNumberState.value.replace(" ", "")
                // A number with no stored nickname gets an empty string.
                val nickname = viewModel.nicknameByTracking.get(trimmed)
                val nicknameStr = nickname ?: ""
                val dest = TrackDestination.TrackingDetailsScreen(
                    trimmed, nicknameStr, true, null, null, "toMeTab", null, true, null
                )
                navController.navigate(dest)
                viewModel.trackingNumber.value = ""
                viewModel.setTrackingError(false)
            } else {
                viewModel.setTrackingError(true)
                viewModel.isError.value = false
            }
        }
    }
}
