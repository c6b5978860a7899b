package spa.payment

/**
 * The payment that the SPA web page confirmed: the payment account's GUID, the method type
 * (2 PayPal, 1 another method, 0 none) and the media type. The checkout reads the same values under
 * its own names.
 */
data class SpaPaymentData(
    val pbMethodType: Int = 0,
    val pAcctId: String = "",
    val pbMediaType: String = "",
    val spaPaymentExists: Boolean = false,
) {
    val isSpaPayment: Boolean get() = spaPaymentExists
    val spaPaymentType: Int get() = pbMethodType
    val guidCode: String get() = pAcctId
}
