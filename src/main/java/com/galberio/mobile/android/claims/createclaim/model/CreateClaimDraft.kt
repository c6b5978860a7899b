/*
 * Pairs a claim state with a random UUID id and a timestamp taken at construction.
 */
package com.galberio.mobile.android.claims.createclaim.model

import java.time.Instant
import java.util.UUID

data class CreateClaimDraft(
    val id: String = UUID.randomUUID().toString(),
    val state: CreateClaimState,
    val updatedAt: Instant = Instant.now()
)
