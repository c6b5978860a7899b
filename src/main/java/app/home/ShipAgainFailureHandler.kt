/*
 * Reports a failed ship-again request and then clears its result. Error code "6506" selects the
 * duplicate message and any other non-empty code selects the generic one; a null or empty code
 * shows no snackbar. In every case the home state's detail state is reset to
 * ShippingDetailState(0).
 */
package app.home

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import shipment.detail.ShippingDetailState
import app.account3.HomeViewModel

class ShipAgainFailureHandler(
    private val result: ShippingDetailState,
    private val errorMessageDuplicate: String,
    private val errorMessageGeneric: String,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val code = result.errorCode
        if (code != null && code.length != 0) {
            val msg =
                if (result.errorCode == "6506") errorMessageDuplicate else errorMessageGeneric
            showSnackbar(msg, SnackbarDuration.Short, "failed")
        }
        val homeState = viewModel.shipAgainState.value
        homeState.detailState = ShippingDetailState(0)
    }
}
