/*
 * Converts a failure thrown inside the payment-initialization flow into an emitted Error resource,
 * logs it, and hands it to the repository for error reporting and trace closing.
 */
package app.payment2

import app.nav.Logger2 as Logger4
import paymentdata.PaymentInitData
import app.screen.compose.DataState
import app.support.Logger2
import app.support.getTruncatedClassName
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentInitErrorHandler(private val repository: PaymentInitRepository) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<PaymentInitData?>>,
        error: Throwable
    ) {
        error.printStackTrace()
        Logger2.d("Error in Payment Init  :${error.message}")
        val result = PaymentInitData()
        result.dataState = DataState.ERROR
        // Emitting before reporting means the collector already holds the ERROR state even if
        // reporting later throws.
        collector.emit(Resource.Error(data = result))
        Logger4.d(error.getTruncatedClassName(), error)
        repository.handleInitError(e = error)
    }
}
