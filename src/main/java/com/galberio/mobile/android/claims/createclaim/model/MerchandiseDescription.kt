/*
 * Describes one merchandise entry on a claim, keeping the count and amount as text, with the
 * currency defaulting to USD.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MerchandiseDescription(
    val detailedMerchandiseDesc: String = "",
    val serialNumber: String = "",
    val noOfItems: String = "",
    val itemAmount: String = "",
    val itemAmountCurrency: String = "USD",
    val isImportantItems: Boolean = false,
)
