/*
 * Checks the type of its single argument, picked by id, then returns Unit.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions

internal class PaymentAppliedOptionsFunction1(private val `$id`: Int) :
  Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any {

    // Id 0 expects a Payment and any other id an AppliedOptions; a mismatch throws
    // ClassCastException.
    when(`$id`) {
      0 -> {
        it as Payment

      }
      else -> {
        it as AppliedOptions

      }
    }
    return Unit
  }

}
