/*
 * Payment data plus an enrollment email, both defaulted so it can be built with no arguments.
 */
package paymentconfirmation

import payment.confirmation.PaymentConfirmationModel

data class PaymentConfirmationInitialValue(
    val paymentData: PaymentConfirmationModel = PaymentConfirmationModel(),
    val enrollmentEmail: String = ""
)
