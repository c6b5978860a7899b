/*
 * Models a Google Pay payment result: API major and minor versions plus payment method data.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class GooglePayPaymentResponse(
    val apiVersion: Int? = 0,
    val apiVersionMinor: Int? = 0,
    val paymentMethodData: PaymentMethodData? = PaymentMethodData(),
)
