/*
 * Routes each temporary account flow emission by its data state: loading to ReceiptStateUpdater,
 * success to PaymentStateUpdater and error to TempAccountFailureHandler. Emissions with no data or
 * data state are dropped.
 */
package app.ui.callbacks

import payment.TempAccountViewState
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class TempAccountFlowCollector(
    private val viewModel: WelviNixSubmitter
) : FlowCollector<Resource<out TempAccountViewState>> {
    override suspend fun emit(value: Resource<out TempAccountViewState>) {
        value.data?.dataState?.let {
            DataStateHandler.handle(
                dataState = it,
                onLoading = ReceiptStateUpdater(viewModel, value),
                onSuccess = PaymentStateUpdater(viewModel, value),
                onError = TempAccountFailureHandler(viewModel, value)
            )
        }
    }
}
