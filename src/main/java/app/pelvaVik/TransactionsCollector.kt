/*
 * Receives each resource from the transaction flow. When its data carries a data state, it passes
 * that state to DataStateHandler together with three callbacks built from the resource and the
 * view model. Resources with no data, or with data but no data state, are dropped.
 */
package app.pelvaVik

import app.screen.compose.DataStateHandler
import app.ui.callbacks.DataStateLoggingAction
import app.ui.callbacks.PaymentStateUpdater
import app.ui.callbacks.TempAccountFailureHandler
import com.galberio.mobile.android.util.Resource
import instore.model.InStoreActivities
import kotlinx.coroutines.flow.FlowCollector

class TransactionsCollector<T>(
    private val viewModel: PelvaVikViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val resource = value as Resource<InStoreActivities>
        (resource.data)?.dataState?.let { ds ->
            DataStateHandler.handle(
                ds, 
                PaymentStateUpdater(resource, viewModel), 
                TempAccountFailureHandler(viewModel, resource, 1),
                DataStateLoggingAction(1, viewModel, resource)
            )
        }
    }
}
