/*
 * Sends every delivery-window submit emission straight to the view model's shared
 * handleSubmitResult with code 4.
 */
package app.claims2

import app.deliveraddress.SubmitDcoState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryWindowCollector(
    private val viewModel: WelviNixPaymentViewModel,
) : FlowCollector<Resource<SubmitDcoState>> {
    override suspend fun emit(value: Resource<SubmitDcoState>) {
        WelviNixPaymentViewModel.handleSubmitResult(4, value, viewModel)
    }
}
