package app.compose.slots

/**
 * A payment's category (getPaymentCategory, or a label's payment method) by its analytics name: the
 * "Submitted Payment Details" of a shipment's trace, the label-created page's payment method
 * (ShipAgainTrackingCoroutine) and the default payment's details (QuizAnswerItem's
 * PaymentCategoryFormatter); other categories have none.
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
