/*
 * One item being entered, starting with a blank description, zero quantity and zero value.
 */
package com.galberio.mobile.android.claims.createclaim.model

import java.math.BigDecimal

data class PackageItemInput(
    val description: String = "",
    val quantity: Int = 0,
    val declaredValue: BigDecimal = BigDecimal.ZERO,
    val personalItem: Boolean = false,
)
