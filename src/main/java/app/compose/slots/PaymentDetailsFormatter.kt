package app.compose.slots

/**
 * The "Submitted Payment Details" of a shipment's trace: the payment's category (getPaymentCategory)
 * by the name the label-created page's analytics give it (ShipAgainTrackingCoroutine); other
 * categories have none.
 */
object PaymentDetailsFormatter {
    fun format(paymentCategory: Int): String = when (paymentCategory) {
        1 -> "Credit Card"
        2 -> "PayPal"
        3 -> "Bill My Account"
        4 -> "Google Pay"
        5 -> "SPA Pay"
        else -> ""
    }
}
