/*
 * Decides the next checkout step for a StorePayment: create the shipment when any shipper account
 * is known, otherwise request a T account first.
 */
package app.payment.shipping

import com.galberio.mobile.android.payment.checkout.model.StorePayment

import kotlinx.coroutines.CoroutineScope

class StorePaymentShipAccountRouter(
    private val storePayment: StorePayment?,
    private val userState: ReviewAndPayInitialUserState,
    private val actions: ReviewAndPayEvent
) {
    suspend fun route(scope: CoroutineScope) {
        // The number is read from StorePayment's upsaccountNumber. A null storePayment or an empty
        // number leaves the decision to the two state values.
        if (!storePayment?.upsaccountNumber.isNullOrEmpty() ||
            userState.valroRen.value.isNotEmpty() ||
            userState.associatedShippingAccount.value.isNotEmpty()
        ) {
            actions.invokeShipmentCreationAPI()
        } else {
            actions.onRequestGetTAccount()
        }
    }
}
