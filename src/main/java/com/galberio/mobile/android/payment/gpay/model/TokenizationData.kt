/*
 * Token and its type, read from JSON with unknown keys ignored.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class TokenizationData(
    val token: String? = "",
    val type: String? = ""
)
