/*
 * Turns a payment-initialisation throwable into an Error whose data is a ChargeInfoState marked
 * ERROR. It prints the stack trace and logs through both Logger2 imports.
 */
package app.changedelivery4

import app.chargeinfo.ChargeInfoState
import app.nav.Logger2
import app.screen.compose.DataState
import app.support.Logger2 as Logger
import app.support.getTruncatedClassName
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class PaymentInitErrorHandler{
  suspend operator fun invoke(collector: FlowCollector<Resource<Any>>, error : Throwable ) {
      error.printStackTrace()
      Logger.d("Error in Payment Init  :"+error.message)
      val response = ChargeInfoState().apply {
          dataState = DataState.ERROR
      }
      // The error is emitted before the second log call.
      collector.emit(Resource.Error(data = response))

      Logger2.d(error.getTruncatedClassName(), error)

  }
}
