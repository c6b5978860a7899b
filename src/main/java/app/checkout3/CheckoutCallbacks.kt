/*
 * Holds checkout event handlers as lambdas that default to no-ops, so callers override only the
 * events they need.
 */
package app.checkout3

import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

open class CheckoutCallbacks(

    var onCardSelected: (SavedCardModel) -> Unit = {},
    var onPaymentSubmitted: PaymentCallback7 = { _, _, _, _, _, _, _ -> },
    val onItemSelected: CardCallback3 = { _, _, _ -> },
    var onAmountChanged: PaymentCallback6 = { _, _, _, _, _, _ -> }
) {

    var onRetry: () -> Unit = {}
    var onDismiss: () -> Unit = {}
    var onDone: () -> Unit = {}
    var onBack: () -> Unit = {}
    var onTextChanged: (String, String) -> Unit = { _, _ -> }
}
