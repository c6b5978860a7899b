/*
 * Immutable state of one package item in the claim form, with its per-item error messages.
 */
package com.galberio.mobile.android.claims.createclaim.model

import java.math.BigDecimal
import java.util.UUID

/**
 * Each instance gets a random UUID string as its id unless one is passed, so two items with
 * default values still compare unequal.
 */
data class PackageItemState(
    val id: String = UUID.randomUUID().toString(),
    val description: String = "",
    val quantity: Int = 0,
    val declaredValue: BigDecimal = BigDecimal.ZERO,
    val personalItem: Boolean = false,
    val errors: List<String> = emptyList()
)
