package app.raldedor

import app.minolin.MinolinSessionState
import app.screen.compose.DataStateHolder
import app.state3.ImsCookieData
import app.state3.ResourceData2
import app.support.Logger2
import com.galberio.mobile.android.util.Resource
import ims.SharedSessionHolder
import ims.StartupModelHolder
import telrotra.TelroTraApiState

// The ship tab's loads, one handler a state (loading, success, error) of each answer, as the
// collectors hand them to DataStateHandler: each copies the answer into the view model's state.
// The shipping session's success is the first commit's app.payment.ui.SwitchingTaskLambda (kind 1).

/** Copies an answer's state, message and error code onto the holder the view model shows. */
private fun <H : DataStateHolder> H.from(response: Resource<out DataStateHolder>): H = apply {
    applyDataState(response.data?.dataState)
    message = response.data?.message ?: response.message
    errorCode = response.errorCode
}

private fun startupModel(viewModel: ShipmentViewModel, response: Resource<ImsCookieData>) {
    viewModel._sessionState.value = viewModel.sessionState.value.copy(
        data = StartupModelHolder(response.data?.startupModel ?: StartupModelHolder().startupModel).from(response)
    )
}

private fun sharedSession(viewModel: ShipmentViewModel, response: Resource<ResourceData2>) {
    viewModel._userState.value = viewModel.userState.value.copy(
        data = SharedSessionHolder(response.data?.sharedSession ?: ResourceData2().sharedSession).from(response)
    )
}

private fun minolinSession(viewModel: ShipmentViewModel, response: Resource<MinolinSessionState>) {
    viewModel._shipmentState.value = viewModel.shipmentState.value.copy(
        data = TelroTraApiState(response.data?.sessionResponse).from(response)
    )
}

/** The start-up model's (IMS cookie's) load begins. */
class FieldStringBuilder(private val viewModel: ShipmentViewModel, private val response: Resource<ImsCookieData>) : () -> Unit {
    override fun invoke() = startupModel(viewModel, response)
}

/** The start-up model came. */
class AlertViewModel(private val viewModel: ShipmentViewModel, private val response: Resource<ImsCookieData>) : () -> Unit {
    override fun invoke() {
        startupModel(viewModel, response)
        Logger2.d("IMS cookie API Success")
    }
}

/** The start-up model's load failed ([kind] 1: the IMS cookie). */
class CardComposables(private val kind: Int, private val viewModel: ShipmentViewModel, private val response: Resource<ImsCookieData>) : () -> Unit {
    override fun invoke() {
        startupModel(viewModel, response)
        Logger2.d("IMS cookie API Failure-" + (response.message ?: "FAILED"))
    }
}

/** The user's shared session's load begins ([kind] 0). */
class DataStoreManager(private val kind: Int, private val response: Resource<ResourceData2>, private val viewModel: ShipmentViewModel) : () -> Unit {
    override fun invoke() = sharedSession(viewModel, response)
}

/** The user's shared session came. */
class CountryCodeHelper(private val viewModel: ShipmentViewModel, private val response: Resource<ResourceData2>) : () -> Unit {
    override fun invoke() {
        sharedSession(viewModel, response)
        Logger2.d("Shared session API Success")
    }
}

/** The user's shared session's load failed. */
class LocationSections(private val viewModel: ShipmentViewModel, private val response: Resource<ResourceData2>) : () -> Unit {
    override fun invoke() {
        sharedSession(viewModel, response)
        Logger2.d("Shared session API Failure-" + (response.message ?: "FAILED"))
    }
}

/** The shipping (MINOLIN) session's load begins. */
class AnalyticsTracker(private val viewModel: ShipmentViewModel, private val response: Resource<MinolinSessionState>) : () -> Unit {
    override fun invoke() = minolinSession(viewModel, response)
}
