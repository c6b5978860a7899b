/*
 * Turns each emitted Resource of ImsCookieData into one DataStateHandler call, handing it three
 * handlers built around that same response and the ShipmentViewModel; DataStateHandler decides
 * which of them runs.
 */
package app.raldedor

import app.state3.ImsCookieData
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class RaldeDorCollector<T>(private val viewModel: ShipmentViewModel) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        
        // Unchecked cast: a value that is not a Resource throws ClassCastException here, and
        // emissions with null data or null dataState are skipped below.
        val response= value as Resource<ImsCookieData>

        val data = response.data
        data?.let {
            it.dataState?.let { dataState ->
                val fieldStringBuilder = FieldStringBuilder(viewModel, response)
                val alertViewModel = AlertViewModel(viewModel, response)
                val cardComposables = CardComposables(1, viewModel, response)

                DataStateHandler.handle(
                    dataState,
                    fieldStringBuilder,
                    alertViewModel,
                    cardComposables
                )

            }
        }
    }
}
