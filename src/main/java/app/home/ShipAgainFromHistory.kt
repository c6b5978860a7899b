/*
 * Handles a ship-again result from history. A response with an empty error list prepares the
 * shipment session and opens the ship screen; anything else shows a failure snackbar. Either way,
 * the home state's detail state is reset to ShippingDetailState(0) afterward.
 */
package app.home

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import app.support.AppConfig
import com.galberio.mobile.android.navigation.destination.ShipDestination
import app.analytics3.AppState
import kotlinx.coroutines.CoroutineScope
import app.shipping2.SessionManager
import app.shipping2.ShipmentData2
import shipment.detail.ShippingDetailState
import tracing.AnalyticsNameHolder
import app.account3.HomeViewModel

class ShipAgainFromHistory(
    private val shipmentResult: ShippingDetailState,
    private val errorMessageDuplicate: String,
    private val errorMessageGeneric: String,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val viewModel: HomeViewModel,
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = shipmentResult.shipmentDetailResponse
        val data = response?.response
        val errors = data?.errors
        // Success needs the response, its inner response and its error list all non-null, and the
        // list empty; a null list counts as failure.
        if (response != null && data != null && errors != null && errors.isEmpty() == true) {
            AppState.shipEntryPoint = AnalyticsNameHolder.forName("Ship a Package - Ship Again from History")
            val ref = SessionManager.getInstance()
            // Reuses the session's shipment data when present, so its existing fields are kept; a
            // new ShipmentData2 is made only when none exists.
            var dataField = SessionManager.getInstance().shipmentData
            if (dataField == null) {
                dataField = ShipmentData2()
            }
            dataField.shipAgainData = (viewModel.shipAgainData)
            AppConfig.isShipAgainFlow = true
            val route = ShipDestination.ShipPackageUI
            navController.navigate(route)
            // The data object is written back to the session after navigate has been called.
            ref.shipmentData = dataField
        } else {
            // Unlike ShipAgainFailureHandler, this branch shows a snackbar even when errorCode is
            // null or empty, and uses the generic message then.
            val msg: String =
                if (shipmentResult.errorCode == "6506") errorMessageDuplicate else errorMessageGeneric
            showSnackbar(msg, SnackbarDuration.Short, "failed")
        }
        val homeState = viewModel.shipAgainState.value
        homeState.detailState = ShippingDetailState(0)
    }
}
