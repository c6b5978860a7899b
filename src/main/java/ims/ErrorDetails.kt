package ims

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse

/**
 * The payment methods the service answered, with the request's [DataStateHolder.dataState],
 * message and error code.
 */
class ErrorDetails(@JvmField var paymentMethods: GetPaymentMethodResponse? = null) : DataStateHolder() {
    /** The form with every argument left at its default, as the compiled callers make it. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    /** The error code the service answered. */
    val code: String? get() = errorCode
}
