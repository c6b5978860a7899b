/*
 * Holds three Compose state values; refreshRaldeDor launches loadRaldeDor, loadSession and
 * loadUser in viewModelScope, and their collectors pass each response, with this ViewModel, to
 * handlers. Each underscored state and its public name refer to the same MutableState instance, so
 * a write through either is seen by both.
 */
package app.raldedor

import app.account.ResultState
import androidx.lifecycle.ViewModel
import ims.SharedSessionHolder
import ims.StartupModelHolder
import app.resource.ResourceProvider
import app.session2.SessionSupplier
import app.session2.SharedSessionProvider
import telrotra.TelroTraApiState
import androidx.compose.runtime.mutableStateOf
import app.account3.HomeViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ShipmentViewModel(
    val getRaldeDorUseCase: ResourceProvider,
    val startupRetrieveIMSCookieUseCase: SessionSupplier,
    val sessionUseCase: SharedSessionProvider
) : ViewModel() {
    internal val _shipmentState =
        mutableStateOf(ResultState<TelroTraApiState>(data = TelroTraApiState(null)))
    val shipmentState = _shipmentState


    internal val _sessionState =
        mutableStateOf(ResultState<StartupModelHolder>(data = StartupModelHolder()))
    val sessionState = _sessionState

    internal val _userState = mutableStateOf(
        ResultState<SharedSessionHolder>(
            SharedSessionHolder()
        )
    )
    val userState = _userState

    /** Loads the ship tab's data again: the shipping session, the start-up model and the user's session. */
    fun refreshRaldeDor(homeViewModel: HomeViewModel) {
        // The three launches run concurrently with no order between them, stop when the ViewModel
        // is cleared, and each further call starts another set of collectors.
        viewModelScope.launch { loadRaldeDor(this@ShipmentViewModel) }
        viewModelScope.launch { loadSession(this@ShipmentViewModel) }
        viewModelScope.launch { loadUser(this@ShipmentViewModel) }
    }
}
