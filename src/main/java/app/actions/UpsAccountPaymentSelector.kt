/*
 * Chooses an account payment from a payment method response. It keeps the payments whose type
 * matches the account type string (ignoring case) and then requires status code "01", adding a
 * default requirement when there is not exactly one such account.
 */
package app.actions

import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment

class UpsAccountPaymentSelector() : Function1<GetPaymentMethodResponse, Payment?> {
    override fun invoke(response: GetPaymentMethodResponse): Payment? {
        try {
            val payments = response.payments
            if ((payments != null) && (payments.isNotEmpty())) {
                val accounts = payments.filter { it.type.equals("UPSAcct", ignoreCase = true) }
                // A single UPS account is used when active, otherwise the active default one.
                if (accounts.size == 1) {
                    // With exactly one account, that account must have status "01", or the result
                    // is null even if it is the default.
                    return accounts.firstOrNull { it.accountStatusCode.equals("01") }
                }
                // With zero or several accounts, the first default account with status "01" wins,
                // and zero accounts gives null.
                return accounts.firstOrNull { it.default && it.accountStatusCode.equals("01") }
            }
        } catch (e: Exception) {
            // Any exception is printed, and the method falls through to null.
            e.printStackTrace()
        }
        return null
    }
}
