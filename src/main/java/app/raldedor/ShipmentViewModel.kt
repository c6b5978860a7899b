package app.raldedor

import app.account.ResultState
import androidx.lifecycle.ViewModel as ViewModelBase
import ims.SharedSessionHolder
import ims.StartupModelHolder
import app.resource.ResourceProvider
import app.session2.SessionSupplier
import app.session2.SharedSessionProvider
import telrotra.TelroTraApiState
import app.state.StateFactory

/**
 * Holds three mutable states, each starting with non-null placeholder data so the UI can read it
 * before any load finishes.
 */
class ShipmentViewModel(
    val getRaldeDorUseCase: ResourceProvider,
    val startupRetrieveIMSCookieUseCase: SessionSupplier,
    val sessionUseCase: SharedSessionProvider
) : ViewModelBase() {
    internal val _shipmentState =
        StateFactory.mutableStateOf(ResultState<Throwable, TelroTraApiState>(data = TelroTraApiState(null)))
    /**
     * Exposes the same mutable object, not a read-only view, so outside code can also assign it.
     */
    val shipmentState = _shipmentState


    internal val _sessionState =
        StateFactory.mutableStateOf(ResultState<Throwable, StartupModelHolder>(data = StartupModelHolder()))
    val sessionState = _sessionState

    internal val _userState = StateFactory.mutableStateOf(
        ResultState<Throwable, SharedSessionHolder>(
            SharedSessionHolder(null)
        )
    )
    val userState = _userState
}
