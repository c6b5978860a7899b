/*
 * Adapts three callbacks to one function, casting value and the argument per kind at call time, so
 * a mismatched pair throws ClassCastException.
 */
package app.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.facebook.react.bridge.ReadableArray
import com.swmansion.rnscreens.ScreenViewManager
import com.galberio.mobile.android.payment.checkout.model.Payment
import app.claims2.PaymentCheckoutViewModel

// Shared callback: kind selects semantics, payment selection or screen lookup.
internal class PaymentCallbackAdapter(private val value: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
    // Kinds 0 and 1 return Unit; every other kind returns whatever ScreenViewManager.a gives for
    // value as a nullable ReadableArray and the argument as a nullable Int.
    when (kind) {
        0 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            return Unit
        }
        1 -> {
            (value as PaymentCheckoutViewModel).selectPayment(p1 as Payment)
            return Unit
        }
        else -> return ScreenViewManager.a(value as ReadableArray?, p1 as Int?)
    }
}
}
