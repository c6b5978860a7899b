/*
 * Collects card payment store results and hands each one that has a data state to
 * DataStateHandler, along with payload update, store success and failure actions built on the view
 * model and resource.
 */
package app.ui.callbacks

import paymentdata.PaymentStoreData
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class CardPaymentCollector(private val viewModel: WelviNixSubmitter) : FlowCollector<Any>{

    override suspend fun emit(value: Any) {
        val resource = value as Resource<*>
        val dataState = (resource.data as PaymentStoreData?)?.dataState
        // Null data or a null data state drops the emission.
        if (dataState != null) {
            DataStateHandler.handle(
                dataState,
                PayloadStateUpdateAction(viewModel, resource),
                CpcStoreSuccessAction(viewModel, resource),
                PaymentFailureHandler(viewModel, resource)
            )
        }
    }

}
