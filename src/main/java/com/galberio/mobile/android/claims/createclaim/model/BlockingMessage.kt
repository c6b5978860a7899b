/*
 * Severity-tagged message whose id defaults to a fresh random UUID string.
 */
package com.galberio.mobile.android.claims.createclaim.model

import java.util.UUID

data class BlockingMessage(
    val id: String = UUID.randomUUID().toString(),
    val message: String,
    val level: BlockingLevel
)
