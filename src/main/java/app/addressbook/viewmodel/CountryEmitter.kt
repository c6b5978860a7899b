/*
 * Receives each payment-methods resource from a flow and routes it through DataStateHandler,
 * pairing the view model and resource with a loading action, ShipperAccountsHandler on success and
 * DeferredActionFunction on error.
 */
package app.addressbook.viewmodel

import app.navigation.screens.DeferredActionFunction
import app.screen.compose.DataStateHandler

internal class CountryEmitter(
    private val viewModel: ShipPackageViewModel,
) : kotlinx.coroutines.flow.FlowCollector<com.galberio.mobile.android.util.Resource<app.addressbook.model.PaymentMethodsResponse>> {
    override suspend fun emit(
        resource: com.galberio.mobile.android.util.Resource<app.addressbook.model.PaymentMethodsResponse>,
    ): Unit {
        val dataStateHolder = resource.data
        val dataState = dataStateHolder?.dataState
        // Emissions with null data or no data state are skipped, so no action runs for them.
        if (dataState != null) {
            DataStateHandler.handle(
                dataState = dataState,
                onLoading = PaymentMethodsLoadingAction(viewModel, resource),
                onSuccess = ShipperAccountsHandler(viewModel, resource),
                onError = DeferredActionFunction(1, viewModel, resource),)
        }
    }
}
