/*
 * Handles each charge-info emission by taking the charge state out of it and giving
 * DataStateHandler a loading action plus success and failure callbacks, all built from the view
 * model and the same emission. The two callbacks also get the change type, and the success one
 * also gets the address form.
 */
package app.claims2

import app.chargeinfo.ChargeInfoState as GetChargeInfoResponse
import app.checkout.responses.PaymentInitData
import app.fws.ship.ShipResultAction
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import delivery.change.WelviNixRequestData
import kotlinx.coroutines.flow.FlowCollector

internal class ChargeInfoCollector(
    private val viewModel: WelviNixPaymentViewModel,
    private val changeType: Int,
    private val addressForm: WelviNixRequestData,
) : FlowCollector<PaymentInitData> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: PaymentInitData) {
        // Emissions with no data, or with no data state, are dropped without calling any handler.
        val response = value.data as GetChargeInfoResponse? ?: return
        val dataState = response.dataState ?: return
        DataStateHandler.handle(
            dataState,
            onLoading = ShipResultAction(2, value, viewModel),
            onSuccess = ChargeInfoSuccessCallback(viewModel, changeType, addressForm, value as Resource<GetChargeInfoResponse>),
            onError = ChargeInfoFailureCallback(changeType, value as Resource<GetChargeInfoResponse>, viewModel),)
    }
}
