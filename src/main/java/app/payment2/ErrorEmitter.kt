/*
 * Works as a flow catch handler: it never reads the cause, and emits one Resource.Error whose data
 * is a new PromoDiscountData marked ERROR.
 */
package app.payment2

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import promo.PromoDiscountData

/**
 * Turns a failed promo discount flow into a single error resource.
 */
class ErrorEmitter : suspend (FlowCollector<Resource<DataStateHolder>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Resource<DataStateHolder>>,
        cause: Throwable
    ) {
        val state = PromoDiscountData()
        state.setDataState(DataState.ERROR)
        // The error carries no message or code, only the ERROR state.
        collector.emit(Resource.Error(data = state,))
    }
}
