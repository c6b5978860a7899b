package paymentutil

import app.payment.shipping.ReviewAndPayInitialUserState
import com.galberio.mobile.android.payment.checkout.model.Payment

/** The payment whose account number is [accountNumber], if any. */
fun findPaymentByAccountNumber(accountNumber: String, payments: List<Payment>?): Payment? =
    payments?.firstOrNull { it.accountNumber.isNotEmpty() && it.accountNumber == accountNumber }

/** The user's shipper account numbers (their "UPSAcct" payment methods). */
fun getShipperAccountNumbers(state: ReviewAndPayInitialUserState): ArrayList<String> =
    ArrayList(state.paymentMethods.value.paymentMethodResponse?.payments.orEmpty()
        .filter { it.type.equals("UPSAcct", ignoreCase = true) && it.accountNumber.isNotEmpty() }
        .map { it.accountNumber })
