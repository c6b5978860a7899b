/*
 * Jackson model of payment method data nesting Info and TokenizationData; defaults are empty, yet
 * every field is nullable.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentMethodData(
    val description: String? = "",
    val info: Info? = Info(),
    val tokenizationData: TokenizationData? = TokenizationData(),
    val type: String? = ""
)
