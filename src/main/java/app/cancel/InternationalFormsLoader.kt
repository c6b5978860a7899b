/*
 * Requests international forms for a transaction by invoking the view model's eatnRepository with
 * the transaction id and request, then collects the resulting flow. Each emission with non-null
 * data and dataState goes to DataStateHandler with an empty action and two handlers built from the
 * emitted value. Emissions without them are ignored.
 */
package app.cancel

import app.forms.FormsActionLambda
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class InternationalFormsLoader(
    private val viewModel: LabelCreatedViewModel,
    private val transactionId: String,
    private val request: InternationalFormsRequest
) {
    suspend fun load() {
        val formsUseCase = viewModel.eatnRepository
        val formsFlow = formsUseCase.invoke(transactionId, request)
        formsFlow.collect(FormsResultCollector)
    }

    /**
     * A singleton object is enough here because the collector holds no state and builds every
     * handler only from the emitted value.
     */
    private object FormsResultCollector : FlowCollector<Resource<InternationalResponseData>> {
        override suspend fun emit(value: Resource<InternationalResponseData>) {
            val data = value.data
            if (data != null) {
                val dataState = data.dataState
                if (dataState != null) {
                    DataStateHandler.handle(
                        dataState,
                        EmptyAction(),
                        FormsActionLambda(value, 3),
                        ResourceCallback(value, 0)
                    )
                }
            }

        }
    }
}
