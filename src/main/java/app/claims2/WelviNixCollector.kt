/*
 * Reports every submit emission to observeSubmitResult with code 6. Then, only when the emission
 * has data with a data state, it gives DataStateHandler an AddressSubmitAction as the success
 * handler, built with the emission and the fallback address.
 */
package app.claims2

import app.changedelivery.WelviNixResponse
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.checkout.data.model.Address
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class WelviNixCollector(
    private val viewModel: WelviNixPaymentViewModel,
    private val fallbackAddress: Address,
) : FlowCollector<Resource<WelviNixResponse?>> {
    override suspend fun emit(value: Resource<WelviNixResponse?>) {
        WelviNixPaymentViewModel.observeSubmitResult(6, value, viewModel)
        val response = value.data ?: return
        val dataState = response.dataState ?: return
        DataStateHandler.handle(
            dataState,
            onSuccess = AddressSubmitAction(viewModel, value, fallbackAddress),)
    }
}
