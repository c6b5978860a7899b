/*
 * Wraps either a Response on success or a Fault; exhaustive when-expressions must handle both.
 */
package com.galberio.mobile.android.payment.checkout.model

sealed class DefaultPaymentResult {
    data class Success(val responseStatus: Response) : DefaultPaymentResult()
    data class Error(val fault: Fault) : DefaultPaymentResult()
}
