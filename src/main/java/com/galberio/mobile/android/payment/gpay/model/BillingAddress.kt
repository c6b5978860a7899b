/*
 * Holds the parts of a billing address as nullable strings that Jackson fills from JSON, with each
 * part empty rather than null when the payload leaves it out.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Extra JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BillingAddress(val address1: String? = "",
                               val address2: String? = "",
                               val address3: String? = "",
                               val administrativeArea: String? = "",
                               val countryCode: String? = "",
                               val locality: String? = "",
                               val name: String? = "",
                               val postalCode: String? = "",
                               val sortingCode: String? = "")
