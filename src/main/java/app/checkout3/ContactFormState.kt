package app.checkout3

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse

/**
 * The saved payment methods of the user at checkout, with the request's
 * [DataStateHolder.dataState], message and error code.
 */
class ContactFormState(@JvmField var paymentMethodResponse: GetPaymentMethodResponse? = null) : DataStateHolder() {
    /** The compiled form that callers write as `ContactFormState(0)`: the mask of defaulted arguments, all of them here. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
