/*
 * Runs one of three actions chosen by mode. Mode 0 calls refreshOnReturn with a
 * delivery-instructions view model and nav controller. Mode 1 launches ResetShipmentLambda for a
 * home view model in the given scope. Any other mode, which the secondary constructor fixes at 2,
 * records an IMS cookie failure.
 */
package app.preferences.ui

import app.account.ResultState
import app.account3.HomeViewModel
import app.sysator.DeliveryInstructionsViewModel
import app.home.ResetShipmentLambda
import app.support.Logger2 as AppLogger
import com.galberio.mobile.android.util.Resource
import app.state3.ImsCookieData
import ims.StartupModelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import java.util.Locale

internal class StartupCookieLambda(private val mode: Int, private val source: Any, private val argument: Any) :
    Function0<Unit> {
    /** The IMS cookie's failure on home (ResourceFlowCollectorLambda): the view model and the resource. */
    constructor(viewModel: HomeViewModel, resource: Resource<*>) : this(2, viewModel, resource)

    override fun invoke() {
        when (mode) {
            0 -> refreshOnReturn(source as DeliveryInstructionsViewModel,
                argument as NavHostController)
            1 -> (source as CoroutineScope).launch(block = ResetShipmentLambda(argument as HomeViewModel))
            else -> {
                val viewModel = source as HomeViewModel
                val result = argument as Resource<*>
                // Copies message, data state and error code from the resource's ImsCookieData into
                // a new StartupModelHolder, then publishes it through dcoState as a copy of
                // dcoUiState.
                val state = StartupModelHolder()
                state.message = (result.data as ImsCookieData).message
                state.setDataState((result.data as ImsCookieData).dataState)
                state.errorCode = (result.data as ImsCookieData).errorCode
                viewModel.dcoState.value = viewModel.dcoUiState.value.copy(state)
                var msg = result.message ?: ""
                // A null or empty message is logged as FAILED.
                if (msg.isEmpty()) msg = "failed".uppercase(Locale.ROOT)
                AppLogger.log("Startup ImsCookie API Failure-", msg)
            }
        }
    }
}
