/*
 * Implements the three-argument save function type as a class, so ReschedulePaymentEvent can use
 * it as its saveObbeDor default. Invoke ignores the vacation information, payment and store
 * response.
 */
package app.dallenor.reschedule

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.VacationInformation

/**
 * No-op default for saving a vacation hold.
 */
class ObbeDorSaveCallback : (VacationInformation, Payment?, PaymentStoreResponse?) -> Unit {
    override fun invoke(
        p1: VacationInformation,
        p2: Payment?,
        p3: PaymentStoreResponse?
    ) {

    }
}
