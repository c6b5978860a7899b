/*
 * Sends every change-date emission, cast to a Resource of DataStateHolder, to the view model's
 * shared handleSubmitResult with code 3.
 */
package app.claims2

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryDateCollector(
    private val viewModel: WelviNixPaymentViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        WelviNixPaymentViewModel.handleSubmitResult(3, value as Resource<out DataStateHolder>, viewModel)
    }
}
