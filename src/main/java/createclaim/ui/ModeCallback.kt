/*
 * A one-argument callback whose behaviour is chosen by mode. Mode 0 applies a semantics action
 * with a String payload and returns Unit. Any other mode returns a display label for a receipt's
 * payment flow type.
 */
package createclaim.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.base.DefaultHolder
import receipt.ReceiptInitialValue

internal class ModeCallback(private val payload: Any, private val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val text = payload as String
                val scope = p1 as SemanticsPropertyReceiver
                o1.E_2.i(text, scope)
                return Unit
            }
            else -> {
                val defaultHolder = payload as DefaultHolder
                val receipt = p1 as ReceiptInitialValue
                val flowType = receipt.paymentFlowType
                var label = ""
                // Paired codes share a label: for example, 2 and 7 both give the new-address text.
                // Code 4 has no pair, and any code not listed, such as 5, leaves the label empty.
                when (flowType) {
                    1, 6 -> label = "Pickup At Acme Location"
                    2, 7 -> label = "New Delivery Address"
                    3, 8 -> label = "New Delivery Date"
                    4 -> label = "2-Hour Confirmed Delivery Window"
                    else -> {}
                }
                return label
            }
        }
    }
}
