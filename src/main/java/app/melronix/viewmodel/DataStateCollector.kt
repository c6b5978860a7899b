/*
 * Casts each value emitted into this collector to a Resource of ImsCookieData and, when both its
 * data and that data's dataState are non-null, passes the state with three handlers built from the
 * resource and view model to DataStateHandler.handle.
 */
package app.melronix.viewmodel

import app.state3.ImsCookieData
import app.payment.compose.PaymentFieldComposables
import app.screen.compose.DataStateHandler
import app.fws.ship.ShipResultAction
import app.ship.result.ShipResultLambda
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class DataStateCollector<in T>(private val viewModel: StoreLocatorViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it = value as Resource<ImsCookieData>
        it.data?.dataState?.let { dataState ->
            DataStateHandler.handle(dataState, ShipResultLambda(it, viewModel), ShipResultAction(3, it, viewModel),
                    PaymentFieldComposables(2, viewModel, it) )
        }
    }
}
