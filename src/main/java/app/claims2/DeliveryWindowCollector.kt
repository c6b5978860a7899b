package app.claims2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryWindowCollector(
    private val viewModel: WelviNixPaymentViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Every emission is passed on with code 4.
        WelviNixPaymentViewModel.observeSubmitResult(4, value, viewModel)
    }
}
