/*
 * Groups card details: assurance and billing objects plus card detail, funding source and network
 * strings.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Every field is nullable but defaults to a new object or an empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Info(
        val assuranceDetails: AssuranceDetails? = AssuranceDetails(),
        val billingAddress: BillingAddress? = BillingAddress(),

        val cardDetails: String? = "",
        val cardFundingSource: String? = "",
        val cardNetwork: String? = ""
)
