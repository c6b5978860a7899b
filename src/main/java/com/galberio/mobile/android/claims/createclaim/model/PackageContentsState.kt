/*
 * Holds the package items with their total declared value and flags, starting empty, at zero and
 * not ready to continue.
 */
package com.galberio.mobile.android.claims.createclaim.model

import java.math.BigDecimal

data class PackageContentsState(
    val items: List<PackageItemState> = emptyList(),
    val totalDeclaredValue: BigDecimal = BigDecimal.ZERO,
    val hasPersonalItems: Boolean = false,
    val readyToContinue: Boolean = false,
)
