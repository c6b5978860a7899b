package app.checkout3

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse

/**
 * The payment types the service offers for a checkout, with the request's
 * [DataStateHolder.dataState], message and error code.
 */
class DeliveryFormState(@JvmField var paymentMethodResponse: GetPaymentMethodResponse? = null) : DataStateHolder() {
    /** The compiled form that callers write as `DeliveryFormState(0)`: the mask of defaulted arguments, all of them here. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
