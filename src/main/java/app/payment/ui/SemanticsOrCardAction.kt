/*
 * Runs one of two actions picked by kind. Kinds 0 and 1 both pass the string payload and the
 * argument, as a SemanticsPropertyReceiver, to SemanticsHelper.i. Any other kind converts a
 * SavedCardModel argument to a card payment and selects it on the view model.
 */
package app.payment.ui

import app.claims2.PaymentCheckoutViewModel
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.card.list.model.toCardPayment
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsOrCardAction(private val payload: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> SemanticsHelper.i(payload as String, p1 as SemanticsPropertyReceiver)
            1 -> SemanticsHelper.i(payload as String, p1 as SemanticsPropertyReceiver)
            else -> (payload as PaymentCheckoutViewModel).selectPayment((p1 as SavedCardModel).toCardPayment())
        }
    }
}
