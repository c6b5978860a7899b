/*
 * Decides the next checkout step for a Payment: if any shipper account is known, it creates the
 * shipment; otherwise it requests a T account first.
 */
package app.payment.shipping

import com.galberio.mobile.android.payment.checkout.model.Payment

import kotlinx.coroutines.CoroutineScope

class PaymentShipAccountRouter(
    private val payment: Payment?,
    private val userState: ReviewAndPayInitialUserState,
    private val actions: ReviewAndPayEvent
) {
    suspend fun route(scope: CoroutineScope) {
        // A null payment or an empty number falls through to the two state checks, and any one
        // non-empty value is enough.
        if (!payment?.upsAccountNumber.isNullOrEmpty() ||
            userState.valroRen.value.isNotEmpty() ||
            userState.associatedShippingAccount.value.isNotEmpty()
        ) {
            actions.invokeShipmentCreationAPI()
        } else {
            actions.onRequestGetTAccount()
        }
    }
}
