/*
 * Collects Resource emissions that carry a ShipmentRatingState and forwards the state's data state
 * to asyncCompose with a ship-service action, a rates-success action and a rates-callback action.
 * Only the success action also receives the ShipmentRatingRequest fixed at construction, which
 * every emission reuses.
 */
package com.galberio.mobile.android.ship.viewModel

import app.addressbook.viewmodel.RatesCallbackAction
import app.addressbook.viewmodel.RatesSuccessAction
import app.addressbook.viewmodel.ShipServiceAction
import app.payment.rating.ShipmentRatingState
import app.screen.compose.asyncCompose
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ShipRatingCollector<T>(
    private val model: EntryFieldViewModel,
    private val request: ShipmentRatingRequest
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Resource throws here, while a null state or a null data state ends
        // emit without any action.
        val resource = value as Resource<*>
        (resource.data as ShipmentRatingState?)?.dataState?.let { dataState ->
            asyncCompose(
                dataState,
                ShipServiceAction(0, resource, model),
                RatesSuccessAction(model, resource, request),
                RatesCallbackAction(model, resource, 0),
            )
        }
    }
}
