/*
 * Maps one argument according to mode: modes 1 and 3 produce values, and the others cast and
 * return Unit.
 */
package app.address2

import android.location.Address
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.tracking.home.model.FromMeData

class TrackingNumberCallback(val mode: Int) : (Any) -> Any? {
    override fun invoke(p0: Any): Any? {
        // Every mode above 2, and any negative mode, returns the trackingNumber of the FromMeData.
        return when (mode) {
            0 -> { p0 as String; Unit }
            1 -> { p0 as GetPaymentMethodResponse; Payment() }
            2 -> { p0 as Address; Unit }
            else -> { p0 as FromMeData; (p0 as FromMeData).trackingNumber }
        }
    }
}
