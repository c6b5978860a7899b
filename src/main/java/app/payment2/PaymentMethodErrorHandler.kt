package app.payment2

import app.nav.Logger4
import app.payment2.model.PaymentMethodsResponse
import app.screen.compose.DataState
import app.support.getTruncatedClassName
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless fallback: emits an empty ERROR result, then logs the throwable.
 */
internal class PaymentMethodErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<PaymentMethodsResponse?>>,
        error: Throwable
    ) {
        val result = PaymentMethodsResponse()
        result.dataState = DataState.ERROR
        collector.emit(Resource.Error(data = result))
        // Logging comes after the emit so the UI state changes first.
        Logger4.d(message = error.getTruncatedClassName(), throwable = error.fillInStackTrace())
    }
}
