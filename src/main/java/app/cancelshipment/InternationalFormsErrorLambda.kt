/*
 * Acts as the catch operator set in InternationalFormsRepository for exceptions that escape the
 * international forms flow. It emits an error resource whose data is in the ERROR state, then logs
 * the throwable under its truncated class name.
 */
package app.cancelshipment

import app.nav.Logger2
import app.screen.compose.DataState
import app.support.getTruncatedClassName
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class InternationalFormsErrorLambda : suspend (
    FlowCollector<Resource<InternationalResponseData>>, Throwable
) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Resource<InternationalResponseData>>,
        throwable: Throwable
    ) {
        val errorData = InternationalResponseData()
        errorData.setDataState(DataState.ERROR)
        val errorResource =
            Resource.Error(data = errorData)
        collector.emit(errorResource)
        Logger2.d(throwable.getTruncatedClassName(), throwable)
    }
}
