/*
 * Jackson type token for deserializing into GooglePayPaymentResponse.
 */
package app.payment.ui

import com.fasterxml.jackson.core.type.TypeReference
import com.galberio.mobile.android.payment.gpay.model.GooglePayPaymentResponse

class PaymentResponseTypeRef : TypeReference<GooglePayPaymentResponse>()
